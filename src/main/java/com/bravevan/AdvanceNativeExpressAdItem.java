/*
 * Common type for loaded feed ads; getSdkTag names the source SDK.
 */
package com.bravevan;

public interface AdvanceNativeExpressAdItem {
    String getSdkTag();
}
