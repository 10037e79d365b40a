/*
 * Callbacks a popup presenter uses to show the fetched post, the page index text and a native ad.
 */
package com.core.imosys.ui.popup;

import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.ui.base.MvpView;
import com.facebook.ads.NativeAd;

public interface PopupView extends MvpView {
    void showResponse(InstagramResponse response);

    void showPageIndex(String s);

    void showNativeAd(NativeAd ad);
}
