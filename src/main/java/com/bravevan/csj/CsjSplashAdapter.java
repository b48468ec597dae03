/*
 * Loads a splash ad through TTAdSdk into a caller-supplied container and reports each outcome to
 * the SplashSetting callbacks. The constructor only stores its collaborators and hides the
 * setting's GDT skip container. loadAd must then be called: it initialises the SDK, builds an
 * AdSlot from the setting's size options, and starts an asynchronous load using the supplier's
 * timeout. A successful load attaches the splash view and forwards click, show, skip and time-over
 * events, while errors, timeouts, null results and thrown exceptions all end in adapterDidFailed.
 */
package com.bravevan.csj;

import android.app.Activity;
import android.support.annotation.MainThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravevan.AdvanceConfig;
import com.bravevan.SplashSetting;
import com.bravevan.model.SdkSupplier;
import com.bravevan.utils.AdvanceUtil;
import com.bravevan.utils.LogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class CsjSplashAdapter {

    /**
     * Supplies the media id, ad spot id and timeout, and is passed into every error report.
     */
    private SdkSupplier sdkSupplier;
    /**
     * Receives every outcome callback and supplies the slot sizes and express flag.
     */
    private SplashSetting advanceSplash;
    private ViewGroup adContainer;
    private TextView skipView;
    private String skipText;
    private Activity activity;

    public CsjSplashAdapter(Activity activity, SplashSetting advanceSplash,
                            SdkSupplier sdkSupplier, ViewGroup adContainer, TextView skipView, String skipText) {
        this.activity = activity;
        this.advanceSplash = advanceSplash;
        this.adContainer = adContainer;
        this.sdkSupplier = sdkSupplier;
        this.skipView = skipView;
        this.skipText = skipText;
        // The Throwable catch means a failure while hiding only prints a stack trace and does not
        // abort construction.
        try {
            if (advanceSplash.getGdtSkipContainer() != null) {
                advanceSplash.getGdtSkipContainer().setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        try {
            // Initialisation runs first so that the manager fetched on the next line belongs to an
            // SDK set up with this supplier's media id.
            AdvanceUtil.initCsj(activity,sdkSupplier.mediaid);
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            // The permission request is made only when the global configuration enables it.
            if (AdvanceConfig.getInstance().isNeedPermissionCheck()) {
                ttAdManager.requestPermissionIfNecessary(activity);
            }
            AdSlot adSlot;
            // Both branches set the code id, deep-link support and image size; only express mode
            // also sets an express view size.
            if (advanceSplash.getCsjShowAsExpress()) {
                adSlot = new AdSlot.Builder()
                        .setCodeId(sdkSupplier.adspotid)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(advanceSplash.getCsjExpressViewWidth(),
                                advanceSplash.getCsjExpressViewHeight())
                        .setImageAcceptedSize(advanceSplash.getCsjAcceptedSizeWidth(),
                                advanceSplash.getCsjAcceptedSizeHeight())
                        .build();
            } else {
                adSlot = new AdSlot.Builder()
                        .setCodeId(sdkSupplier.adspotid)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(advanceSplash.getCsjAcceptedSizeWidth(),
                                advanceSplash.getCsjAcceptedSizeHeight())
                        .build();
            }
            TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
            // fall back to 5000 ms when the supplier has no timeout configured
            int timeOut = sdkSupplier.timeout==0?5000:sdkSupplier.timeout;
            // Each failure path calls adapterDidFailed and then packageErrorMsg with a code: the
            // SDK's own code from onError, 1 for a timeout, 2 for a null ad, and 0 for a thrown
            // exception.
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @MainThread
                @Override
                public void onError(int i, String s) {
                    // The code and message are joined with no separator, so code 3 with message
                    // "x" logs "3x".
                    LogUtil.AdvanceErr(i+s);
                    advanceSplash.adapterDidFailed();
                    AdvanceUtil.packageErrorMsg(sdkSupplier, i, s);
                }

                @MainThread
                @Override
                public void onTimeout() {
                    LogUtil.AdvanceErr("Time Out");
                    advanceSplash.adapterDidFailed();
                    AdvanceUtil.packageErrorMsg(sdkSupplier, 1, "CsjSplashAdapter timeout");
                }

                @MainThread
                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    LogUtil.AdvanceLog("AD Load");
                    // A load callback with no ad object is treated as a failure, not a success.
                    if (ttSplashAd == null) {
                        advanceSplash.adapterDidFailed();
                        AdvanceUtil.packageErrorMsg(sdkSupplier, 2, "CsjSplashAdapter TTSplashAd null");
                        return;
                    }
                    View view = ttSplashAd.getSplashView();
                    // The container is cleared first so that it holds only the new splash view.
                    adContainer.removeAllViews();
                    adContainer.addView(view);
                    // The skip view is optional; INVISIBLE hides it but keeps its layout space.
                    if (null != skipView) {
                        skipView.setVisibility(View.INVISIBLE);
                    }
                    // Events are forwarded to the matching adapterDid method, each guarded by a
                    // null check on the setting.
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                            LogUtil.AdvanceLog("onAdClicked");
                            if (advanceSplash != null) {
                                advanceSplash.adapterDidClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtil.AdvanceLog("onAdShow");
                            if (advanceSplash != null) {
                                advanceSplash.adapterDidShow();
                            }
                        }

                        @Override
                        public void onAdSkip() {
                            LogUtil.AdvanceLog("onAdSkip");
                            if (advanceSplash != null) {
                                advanceSplash.adapterDidSkip();
                            }

                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtil.AdvanceLog("onAdTimeOver");
                            if (advanceSplash != null) {
                                advanceSplash.adapterDidTimeOver();
                            }
                        }

                    });
                    // Success is reported only after the view is attached and the listener is
                    // registered.
                    LogUtil.AdvanceLog("onAdLoaded");
                    if(advanceSplash!=null){
                        advanceSplash.adapterDidSucceed();
                    }
                }

            },timeOut);
        } catch (Throwable e) {
            // This catches failures thrown synchronously by initialisation or the load request.
            // The message appends e.getCause(), which String.valueOf turns into "null" when there
            // is no cause.
            e.printStackTrace();
            if(advanceSplash!=null){
                advanceSplash.adapterDidFailed();
            }
            AdvanceUtil.packageErrorMsg(sdkSupplier, 0, "CsjSplashAdapter Throwable"+String.valueOf(e.getCause()));
        }

    }

}
