/*
 * Lets one list hold both posts and native ads. Each entry carries either an InstagramModel or a
 * NativeAd, and isContent tells readers which of the two to use.
 */
package com.core.imosys.data.network.model;

import com.facebook.ads.NativeAd;

public class WrapInstagramModel {
    private InstagramModel instagramModel;
    private NativeAd nativeAd;
    /**
     * Set by the caller. The constructor does not check that it agrees with which of the two
     * fields is non-null.
     */
    private boolean isContent;

    public InstagramModel getInstagramModel() {
        return instagramModel;
    }

    public void setInstagramModel(InstagramModel instagramModel) {
        this.instagramModel = instagramModel;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isContent() {
        return isContent;
    }

    public void setContent(boolean content) {
        isContent = content;
    }

    public WrapInstagramModel(InstagramModel instagramModel, NativeAd nativeAd, boolean isContent) {
        this.instagramModel = instagramModel;
        this.nativeAd = nativeAd;
        this.isContent = isContent;
    }
}
