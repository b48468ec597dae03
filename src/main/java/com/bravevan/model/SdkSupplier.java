/*
 * Plain holder for one ad source: its media id, its ad spot id and the tag that picks the SDK
 * adapter.
 */
package com.bravevan.model;

public class SdkSupplier {
    public String mediaid;
    public String adspotid;
    public String sdkTag;
    public int timeout;

    public SdkSupplier(String mediaid, String adspotid, String mediakey, String sdkTag) {
        this.mediaid = mediaid;
        this.adspotid = adspotid;
        this.sdkTag = sdkTag;
    }
}
