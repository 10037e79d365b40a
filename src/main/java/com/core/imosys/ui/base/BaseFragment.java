/*
 * Base for fragments hosted by a BaseActivity, forwarding messages and the dependency component to
 * that host. onAttach keeps the host only when it is a BaseActivity and calls its onBaseReady;
 * onDetach drops it. Once the view exists, onViewCreated runs initViews, initData and
 * initListeners in that order, and onDestroy releases any Unbinder set by the subclass.
 */
package com.core.imosys.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Unbinder;

import com.core.imosys.di.ActivityInjector;

public abstract class BaseFragment extends Fragment implements MvpView {
    protected abstract void initViews(View view);

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initListeners();

    private Unbinder unbinder;
    private BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
            activity.onBaseReady();
        }
    }

    @Override
    public void showToast(String message) {
        // Messages are dropped while no BaseActivity is attached.
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showToastRes(int resId) {
        if (activity != null) {
            activity.showToastRes(resId);
        }
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    /**
     * Valid only while attached to a BaseActivity; activity is null otherwise.
     */
    public ActivityInjector getComponent() {
        return activity.getComponent();
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
