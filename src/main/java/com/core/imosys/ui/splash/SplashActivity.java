/*
 * Splash screen that waits two seconds, opens MainActivity and then closes itself. initViews
 * injects this activity through its component and attaches the presenter. Injection has to come
 * first, because the presenter field is empty until then. initData schedules the switch on a
 * Handler owned by the activity, and onDestroy clears that Handler.
 */
package com.core.imosys.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.main.MainActivity;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> presenter;

    /**
     * This single Handler is kept in a field so that onDestroy can cancel whatever initData posted
     * on it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        getComponent().injectSplashActivity(this);

        presenter.attachView(this);
        setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void initData() {
        // Runs 2000 ms after initData. Calling finish after startActivity takes the splash off the
        // back stack, so Back does not return to it.
        handler.postDelayed(() -> {
            Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            finish();
        }, 2000);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onDestroy() {
        // The detach here pairs with the attachView in initViews.
        // Leaving the splash early drops the pending start of the main screen.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }
}
