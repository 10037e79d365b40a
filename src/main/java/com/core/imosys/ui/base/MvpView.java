/*
 * Callbacks through which presenters show messages and deliver a loaded native ad.
 */
package com.core.imosys.ui.base;

import com.facebook.ads.NativeAd;

public interface MvpView {
    void showToast(String message);

    void showToastRes(int message);

    void onNativeAdLoaded(NativeAd nativeAd);
}
