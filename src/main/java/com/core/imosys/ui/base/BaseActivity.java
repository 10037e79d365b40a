/*
 * Gives every activity a fixed start-up order and shared helpers. onCreate sets the layout from
 * getLayoutId, builds the ActivityInjector from an ActivityModule and the application's app
 * component, runs injectDependencies, hides the keyboard and obtains Firebase Analytics before
 * calling initViews, initData and initListeners, so the content view and component exist when
 * those hooks run. One progress dialog is tracked at a time, and onDestroy closes it and releases
 * any Unbinder given through setUnbinder.
 */
package com.core.imosys.ui.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Unbinder;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.di.ActivityInjector;
import com.core.imosys.di.DaggerActivityInjector;
import com.core.imosys.di2.ActivityModule;
import com.core.imosys.utils.AppTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements MvpView {
    private ActivityInjector component;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The application object must be an ApplicationImpl, otherwise this cast throws.
        component = DaggerActivityInjector.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(((ApplicationImpl) getApplication()).getAppComponent())
                .build();
        injectDependencies();
        hideKeyboard();
        initAnalytics();
        initViews();
        initData();
        initListeners();
    }

    private void initAnalytics() {
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(this);
        }
    }

    /**
     * Set in onCreate; fragments reach it through BaseFragment.getComponent.
     */
    public ActivityInjector getComponent() {
        return component;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasPermission(String permission) {
        // Below API 23 permissions are granted at install time, so true is returned without a
        // check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Any dialog still showing is cancelled first, so the field never loses track of an open
     * dialog.
     */
    public void showProgress(String message) {
        dismissProgress();
        progressDialog = AppTracker.showLoadingDialog(this, message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastRes(int message) {
        showToast(getString(message));
    }

    /**
     * Called from BaseFragment.onAttach when a fragment attaches; does nothing unless a subclass
     * overrides it.
     */
    public void onBaseReady() {

    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void injectDependencies() {
        com.d.a.a_2.a(this);
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes away; unbinding is skipped when no
        // Unbinder was set.
        dismissProgress();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    public void addFragment(Fragment fragment, String tag, int idContainer) {
        // Adds instead of replacing and records the transaction on the back stack under tag, so
        // Back removes the fragment.
        getSupportFragmentManager().beginTransaction().add(idContainer, fragment, tag).addToBackStack(tag).commit();
    }
}
