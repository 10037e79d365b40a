/*
 * Shows a fragment holding a NativeAdsView, driven by an injected demo presenter. initViews must
 * run first: it injects the presenter through the component, binds views and attaches itself as
 * the presenter's view. initListeners then starts the presenter and gives it the host activity.
 * onDestroyView detaches the view before the base teardown and unbinding.
 */
package com.core.imosys.ui.fragement_demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.imosys.ui.base.BaseFragment;
import com.core.imosys.ui.custom.NativeAdsView;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class DemoFragment extends BaseFragment implements DemoMvpView {

    /**
     * Set in onCreateView and released in onDestroyView; initViews hands its own binding to
     * setUnbinder instead.
     */
    Unbinder unbinder;
    @Inject
    DemoMvpPresenter<DemoMvpView> presenter;
    @BindView(R.id.nativeAdsView)
    NativeAdsView nativeAdsView;


    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, inflater.inflate(getLayoutId(), container, false));
        View rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    @Override
    protected void initViews(View view) {
        getComponent().injectDemoFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.attachView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        presenter.onStart();
        // Uses the presenter injected in initViews, so it depends on initViews having run.
        presenter.setActivity(getBaseActivity());
    }


    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
    }

}
