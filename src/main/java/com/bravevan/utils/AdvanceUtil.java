/*
 * Helpers shared by the adapters. initCsj starts the CSJ SDK with an app id, and packageErrorMsg
 * logs a supplier error as "[tag] code N: msg" under the Advance tag. packageErrorMsg needs a
 * non-null supplier.
 */
package com.bravevan.utils;

import android.content.Context;

import com.bravevan.model.SdkSupplier;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdvanceUtil {

    public static void initCsj(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    public static void packageErrorMsg(SdkSupplier sdkSupplier, int code, String msg) {
        LogUtil.AdvanceErr("[" + sdkSupplier.sdkTag + "] code " + code + ": " + msg);
    }
}
