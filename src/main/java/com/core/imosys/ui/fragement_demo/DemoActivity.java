/*
 * Hosts a single DemoFragment in this activity's container FrameLayout. The base activity's hooks
 * supply the layout id, and the data step adds the fragment with its class name as the tag. The
 * view, listener and native-ad hooks do nothing.
 */
package com.core.imosys.ui.fragement_demo;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.imosys.ui.base.BaseActivity;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

public class DemoActivity extends BaseActivity {

    @BindView(android.support.design.R.id.container)
    FrameLayout container;


    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void initData() {
        // The fragment class name is the tag, so the same tag is used every time initData runs.
        addFragment(DemoFragment.newInstance(), DemoFragment.class.getName(), android.support.design.R.id.container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding comes after the base onCreate and fills the container field through
        // DemoActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
