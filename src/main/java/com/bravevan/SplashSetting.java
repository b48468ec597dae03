/*
 * Caller-supplied settings and callbacks for a splash adapter: the getters give the skip container
 * and the CSJ sizes, and the adapterDid methods report each stage.
 */
package com.bravevan;

import android.view.View;

public interface SplashSetting {
    View getGdtSkipContainer();

    boolean getCsjShowAsExpress();

    float getCsjExpressViewWidth();

    float getCsjExpressViewHeight();

    int getCsjAcceptedSizeWidth();

    int getCsjAcceptedSizeHeight();

    void adapterDidSucceed();

    void adapterDidShow();

    void adapterDidClicked();

    void adapterDidSkip();

    void adapterDidTimeOver();

    void adapterDidFailed();
}
