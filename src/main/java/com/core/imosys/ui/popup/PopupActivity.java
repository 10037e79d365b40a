/*
 * Popup screen that shows a fetched post as swipeable pages with share, repost, save-all and
 * cancel actions. initViews injects the presenter, binds views and attaches the view; initData
 * then shows a loading spinner and listens for local broadcasts carrying either the post data or
 * the outcome of a share or repost request. The PopupView callbacks showResponse, showPageIndex
 * and showNativeAd are how the presenter updates the screen. Touching outside and the back key do
 * not close it; only the cancel button finishes the activity.
 */
package com.core.imosys.ui.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.data.network.model.ShareStatus;
import com.core.imosys.ui.adapter.PostSlidePagerAdapter;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.custom.NativeAdsView;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class PopupActivity extends BaseActivity implements PopupView {

    @Inject
    PopupPresenter<PopupView> presenter;


    /**
     * Index of the shown page, kept current by the page listener and passed to loadPage.
     */
    private int currentPage = 0;

    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    @BindView(R.id.pageIndex)
    TextView pageIndex;
    @BindView(R.id.nativeAdsView)
    NativeAdsView mNativeAdsView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Together with the empty onBackPressed, this leaves the cancel button as the only way to
        // close the popup.
        setFinishOnTouchOutside(false);


    }

    @Override
    public int getLayoutId() {
        return R.layout.acivity_popup;
    }

    @Override
    public void initViews() {

        // Injection comes first so presenter is set before attachView, and binding precedes attach
        // so bound views exist when the presenter calls back.
        getComponent().injectPopupActivity(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // This spinner, and those started by share and repost clicks, are dismissed only in the
        // receiver below.
        showProgress(getString(R.string.loading_data));
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Ignores broadcasts without extras or arriving once the activity is finishing or
                // destroyed.
                if (intent != null && context != null && intent.getExtras() != null)
                    if (!PopupActivity.this.isDestroyed() && !PopupActivity.this.isFinishing() && intent != null) {
                        dismissProgress();

                        InstagramResponse response = (InstagramResponse) intent.getSerializableExtra("BROAD_CAST_DATA");
                        if (response != null) {
                            dismissProgress();
                            presenter.setResponse(response);
                        }
                        ShareStatus status = (ShareStatus) intent.getSerializableExtra("BROAD_CAST_SHARE");


                        // A broadcast may carry data, a share status, or both; with neither,
                        // loading is reported as failed.
                        if (response == null && status == null) {
                            showToastRes(R.string.fail_to_load);

                        } else if (status != null) {
                            // status 2 marks a failed share
                            if (status.getStatus() == 2)
                                showToastRes(R.string.share_error);
                            else {
                                // Any other status hands the prepared file to the presenter with
                                // its video and repost flags.
                                presenter.shareFile(PopupActivity.this, status.getFile(), status.isVideo(), status.isRepost());
                            }
                        }


                    }


            }
        };
        // Registered in-app only, so no other app's broadcast reaches it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("com.imosys.ProcessRepostIntentService"));

        presenter.prepareNativeAds(this);
    }

    @Override
    protected void initListeners() {

    }


    private BroadcastReceiver receiver;

    @Override
    protected void onDestroy() {
        // Unregistering before detaching keeps broadcasts from reaching a detached presenter.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void showResponse(InstagramResponse response) {

        // A new adapter replaces any previous one; the current page is loaded right away because
        // ViewPager does not call onPageSelected for the initial page.
        viewpaper.setAdapter(new PostSlidePagerAdapter(this, response));

        presenter.loadPage(currentPage, this);
        viewpaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                currentPage = i;
                presenter.loadPage(currentPage, PopupActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void showPageIndex(String index) {
        pageIndex.setText(index);
    }

    @Override
    public void showNativeAd(NativeAd ad) {
        // Posts to the main looper so the ad view is updated on the UI thread whichever thread
        // calls this; a null ad or unbound view is skipped.
        new Handler(getMainLooper()).post(() -> {
            if (mNativeAdsView != null && ad != null) {
                mNativeAdsView.setData(ad);
            }
        });

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @OnClick({R.id.action_share, R.id.action_repost, R.id.action_saveall, R.id.action_canel})
    public void onViewClicked(View view) {
        // Share and repost show a progress dialog first; the receiver dismisses it when the result
        // broadcast arrives.
        switch (view.getId()) {
            case R.id.action_share:
                showProgress(getString(R.string.prepare_share));
                presenter.shareContent(PopupActivity.this);
                break;
            case R.id.action_repost:
                showProgress(getString(R.string.prepare_repost));
                presenter.repostContent(PopupActivity.this);
                break;
            case R.id.action_saveall:
                presenter.saveAllContent(PopupActivity.this);
                break;
            case R.id.action_canel:
                finish();
                break;
        }
    }


    /**
     * Left empty so the back key does nothing.
     */
    @Override
    public void onBackPressed() {

    }
}
