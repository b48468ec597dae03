package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

/** Stand-in for the CSJ ad SDK. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    interface LoadListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends LoadListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends LoadListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        load(adSlot, listener, () -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, adSlot))));
    }

    /**
     * This stub ignores timeout and never calls onTimeout; the CSJ SDK calls onTimeout when a
     * splash load runs past the given timeout.
     */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        load(adSlot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    private void load(AdSlot adSlot, LoadListener listener, Runnable deliver) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        String error = adSlot.codeId.isEmpty() ? "no code id"
                : info == null || !info.isConnected() ? "no network" : null;
        new Handler(Looper.getMainLooper()).post(error == null ? deliver : () -> listener.onError(-1, error));
    }

    static View adView(Context context, View.OnClickListener onClick) {
        View view = new View(context);
        view.setBackgroundColor(0xFF3F7FBF);
        view.setOnClickListener(onClick);
        return view;
    }
}
