/*
 * Wraps one loaded CSJ native express ad so the caller can render and destroy it, while its events
 * also reach the AdvanceNativeExpressListener given at load. Call setExpressInteractionListener
 * before render, because it is the only place the SDK listener gets installed.
 */
package com.bravevan.csj;

import android.view.View;

import com.bravevan.AdvanceNativeExpressAdItem;
import com.bravevan.AdvanceNativeExpressListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class CsjNativeExpressAdItem implements AdvanceNativeExpressAdItem {

    private TTNativeExpressAd ttNativeExpressAd;
    private AdvanceNativeExpressListener advanceListener;

    public CsjNativeExpressAdItem(TTNativeExpressAd ttNativeExpressAd, AdvanceNativeExpressListener advanceListener) {
        this.ttNativeExpressAd = ttNativeExpressAd;
        this.advanceListener = advanceListener;
    }

    @Override
    public String getSdkTag() {
        return "csj";
    }

    /**
     * The given listener must not be null: each SDK event calls it first, then the matching
     * Advance callback without the type or size arguments. For example, onRenderFail(view, msg,
     * code) becomes onAdRenderFailed(view).
     */
    public void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onAdClicked(view, type);
                advanceListener.onAdClicked(view);
            }

            @Override
            public void onAdShow(View view, int type) {
                listener.onAdShow(view, type);
                advanceListener.onAdShow(view);
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                listener.onRenderFail(view, s, i);
                advanceListener.onAdRenderFailed(view);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                listener.onRenderSuccess(view, v, v1);
                advanceListener.onAdRenderSuccess(view);
            }
        });
    }

    /**
     * The outcome arrives through onRenderSuccess or onRenderFail on the listener installed above.
     */
    public void render() {
        ttNativeExpressAd.render();
    }

    public void destroy() {
        ttNativeExpressAd.destroy();
    }
}
