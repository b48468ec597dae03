/*
 * Caller callbacks for a feed load's outcome and for each loaded ad's render, show, click and
 * close events.
 */
package com.bravevan;

import android.view.View;

import java.util.List;

public interface AdvanceNativeExpressListener {
    void onAdLoaded(List<AdvanceNativeExpressAdItem> list);

    void onAdFailed();

    void onAdRenderSuccess(View view);

    void onAdRenderFailed(View view);

    void onAdClicked(View view);

    void onAdClose(View view);

    void onAdShow(View view);
}
