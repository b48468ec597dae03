package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Stand-in for the CSJ ad SDK. */
public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        view = TTAdNative.adView(context, v -> listener.onAdClicked(v, 0));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        view.post(() -> {
            listener.onAdShow(view, 0);
            // This stub never calls onAdSkip; the CSJ SDK calls it when the skip button is tapped.
            view.postDelayed(listener::onAdTimeOver, 3000);
        });
    }
}
