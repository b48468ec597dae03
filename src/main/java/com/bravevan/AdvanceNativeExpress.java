/*
 * Loads native express feed ads from the CSJ SDK and hands them to the caller as
 * AdvanceNativeExpressAdItem wrappers. Callers set sizes with the chained setters, then set the
 * listener and the SdkSupplier, then call loadAd. loadAd and adFailed read the listener and the
 * supplier directly, so both must be set before loading. Only a supplier tagged "csj" is served.
 * Any other tag, an SDK error, an empty result or a thrown exception ends in adFailed, which
 * notifies the listener and logs a code and a message.
 */
package com.bravevan;

import android.app.Activity;

import com.bravevan.csj.CsjNativeExpressAdItem;
import com.bravevan.model.SdkSupplier;
import com.bravevan.utils.AdvanceUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class AdvanceNativeExpress {

    private Activity activity;
    private String appId;
    private String adspotId;
    private float expressViewWidth;
    private float expressViewHeight;
    private int csjImageWidth;
    private int csjImageHeight;
    private int gdtMaxVideoDuration;
    private boolean gdtAutoHeight;
    private boolean gdtFullWidth;
    private AdvanceNativeExpressListener listener;
    private SdkSupplier sdkSupplier;

    public AdvanceNativeExpress(Activity activity, String appId, String adspotId) {
        this.activity = activity;
        this.appId = appId;
        this.adspotId = adspotId;
    }

    public AdvanceNativeExpress setExpressViewAcceptedSize(float width, float height) {
        this.expressViewWidth = width;
        this.expressViewHeight = height;
        return this;
    }

    public AdvanceNativeExpress setCsjImageAcceptedSize(int width, int height) {
        this.csjImageWidth = width;
        this.csjImageHeight = height;
        return this;
    }

    public AdvanceNativeExpress setGdtMaxVideoDuration(int gdtMaxVideoDuration) {
        this.gdtMaxVideoDuration = gdtMaxVideoDuration;
        return this;
    }

    public AdvanceNativeExpress setGdtAutoHeight(boolean gdtAutoHeight) {
        this.gdtAutoHeight = gdtAutoHeight;
        return this;
    }

    public AdvanceNativeExpress setGdtFullWidth(boolean gdtFullWidth) {
        this.gdtFullWidth = gdtFullWidth;
        return this;
    }

    public void setAdListener(AdvanceNativeExpressListener listener) {
        this.listener = listener;
    }

    public void setUseCache(boolean useCache) {
    }

    public void setDefaultSdkSupplier(SdkSupplier sdkSupplier) {
        this.sdkSupplier = sdkSupplier;
    }

    public void loadAd() {
        try {
            // The constant is compared first, so a null sdkTag counts as unsupported and fails
            // with code 3 instead of throwing.
            if (!"csj".equals(sdkSupplier.sdkTag)) {
                adFailed(3, "AdvanceNativeExpress no adapter");
                return;
            }
            // The SDK is initialised on every load, with the supplier's mediaid as the app id; if
            // init throws, the catch below reports code 0.
            AdvanceUtil.initCsj(activity, sdkSupplier.mediaid);
            // The slot takes the supplier's adspotid and the sizes from the two size setters; a
            // size that was never set stays 0.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(sdkSupplier.adspotid)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(csjImageWidth, csjImageHeight)
                    .build();
            // The result comes back through this callback, which may run after loadAd has
            // returned.
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int i, String s) {
                    // SDK errors are passed on with the SDK's own code and message.
                    adFailed(i, s);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // A null or empty list is reported as failure code 2, so onAdLoaded never
                    // receives an empty list.
                    if (ads == null || ads.isEmpty()) {
                        adFailed(2, "AdvanceNativeExpress no ad");
                        return;
                    }
                    List<AdvanceNativeExpressAdItem> list = new ArrayList<>();
                    for (TTNativeExpressAd ad : ads) {
                        // Each item keeps the same listener, so its later render, show and click
                        // events reach the caller who asked for the load.
                        list.add(new CsjNativeExpressAdItem(ad, listener));
                    }
                    listener.onAdLoaded(list);
                }
            });
        } catch (Throwable e) {
            // getCause is null for an exception thrown directly, and String.valueOf turns that
            // into "null", e.g. "AdvanceNativeExpress Throwablenull".
            adFailed(0, "AdvanceNativeExpress Throwable" + String.valueOf(e.getCause()));
        }
    }

    /**
     * The listener is told first, then AdvanceUtil logs "[tag] code N: msg", e.g. "[csj] code 2:
     * AdvanceNativeExpress no ad".
     */
    private void adFailed(int code, String msg) {
        listener.onAdFailed();
        AdvanceUtil.packageErrorMsg(sdkSupplier, code, msg);
    }
}
