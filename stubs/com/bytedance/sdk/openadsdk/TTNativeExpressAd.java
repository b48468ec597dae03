package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the CSJ ad SDK. */
public class TTNativeExpressAd {
    private final AdSlot adSlot;
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        view = TTAdNative.adView(context, v -> listener.onAdClicked(v, 0));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        float width = adSlot.expressViewWidth;
        float height = adSlot.expressViewHeight;
        if (width <= 0 || height <= 0) {
            listener.onRenderFail(view, "no size", -2);
            return;
        }
        view.setLayoutParams(new ViewGroup.LayoutParams((int) width, (int) height));
        view.post(() -> listener.onAdShow(view, 0));
        listener.onRenderSuccess(view, width, height);
    }

    public void destroy() {
        // This stub's destroy only clears the click listener; the CSJ SDK's destroy releases the
        // ad.
        view.setOnClickListener(null);
    }
}
