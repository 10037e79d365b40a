/*
 * Shows the tutorial layout and closes the activity when the skip button is tapped. The view,
 * data, listener and native-ad hooks are empty.
 */
package com.core.imosys.ui.guide;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ui.base.BaseActivity;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

public class GuidActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding installs the skip click handler from GuidActivity_ViewBinding; without it,
        // tapping skip does nothing.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @OnClick({R.id.cmd_skip})
    public void onViewClicked() {
        finish();
    }
}
