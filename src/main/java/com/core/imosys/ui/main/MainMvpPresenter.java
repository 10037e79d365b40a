/*
 * Lists what MainActivity asks of its presenter: ads, the clipboard service, the auto-download
 * switch, rating and the tutorial. It also covers selecting and deleting items, back handling, and
 * opening Instagram, Facebook and the store. Methods that need a platform context take a Context
 * or BaseActivity argument.
 */
package com.core.imosys.ui.main;

import android.content.Context;

import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.base.Presenter;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;

public interface MainMvpPresenter<V extends MainMvpView> extends Presenter<V> {

    void rateApp(boolean showAll);

    void onNativeAdLoaded(NativeAd nativeAd);

    void showSwitchState();

    void setupAds(BaseActivity activity);

    void startClipboardService(BaseActivity activity);

    void onDestroyed();

    void repost(String url, Context context);

    /**
     * Order is closeScreen, dontAskAgain, rateNow; MainActivity passes rateNow true only from
     * onRateNow.
     */
    void onRateDialogResult(boolean closeScreen, boolean dontAskAgain, boolean rateNow);

    /**
     * Receives the urls the adapter reports as checked when the real delete button is tapped.
     */
    void deleteItems(ArrayList<String> urls);

    void showTutorial();

    void download(String url, Context context);

    void onBackPress();

    void openInstagram(Context context);

    void selectAll(boolean checked);

    void enterDeleteMode();

    void cancelDelete();

    void prepareNativeAds(BaseActivity activity);

    void toggleAutoDownload(boolean checked);

    void openInstagramPage();

    void openFacebookPage();
}
