/*
 * Binds each screen's presenter interface to the concrete presenter passed in, and hands out a new
 * RxJava CompositeDisposable on each call. The factory classes in this package wrap these methods.
 * Each factory's get() fetches the implementation from its Provider, passes it to the matching
 * method here, and null-checks the result. Nothing here is cached, so whether one presenter
 * instance is reused depends on the Provider given to the factory.
 */
package com.core.imosys.di2;

import android.app.Activity;

import com.core.imosys.exoplayer.BasePlayerPresenter;
import com.core.imosys.exoplayer.PlayerPresenter;
import com.core.imosys.exoplayer.PlayerView2;
import com.core.imosys.ui.browser.BrowserMvpPresenter;
import com.core.imosys.ui.browser.BrowserMvpView;
import com.core.imosys.ui.browser.BrowserPresenter;
import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailPresenterImpl;
import com.core.imosys.ui.detail.DetailView;
import com.core.imosys.ui.detail2.DetailActivity2Presenter;
import com.core.imosys.ui.detail2.DetailActivity2PresenterImpl;
import com.core.imosys.ui.detail2.DetailActivity2View;
import com.core.imosys.ui.fragement_demo.DemoMvpPresenter;
import com.core.imosys.ui.fragement_demo.DemoMvpView;
import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.main.MainMvpPresenter;
import com.core.imosys.ui.main.MainMvpView;
import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.popup.PopupPresenter;
import com.core.imosys.ui.popup.PopupView;
import com.core.imosys.ui.popup.PostPopupPresenter;
import com.core.imosys.ui.splash.SplashMvpPresenter;
import com.core.imosys.ui.splash.SplashMvpView;
import com.core.imosys.ui.splash.SplashPresenter;

/**
 * Activity-level bindings: each presenter interface is backed by its implementation.
 */
public class ActivityModule {
    private Activity activity;

    public ActivityModule(final Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new container on every call. Two get() calls on its factory yield two separate
     * containers, and disposing one leaves the other's subscriptions running.
     */
    io.reactivex.disposables.CompositeDisposable provideCompositeDisposable() {
        return new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Returns the argument unchanged and only widens its static type from the implementation to
     * the interface. The presenter methods below work the same way, so changing which class backs
     * an interface means changing the parameter type here and the Provider type in the matching
     * factory.
     */
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    DemoMvpPresenter<DemoMvpView> provideFragmentDemoPresenter(DemoPresenter<DemoMvpView> presenter) {
        return presenter;
    }

    DetailPresenter<DetailView> provideDetailPresenter(DetailPresenterImpl<DetailView> presenter) {
        return presenter;
    }

    DetailActivity2Presenter<DetailActivity2View> provideDetail2Presenter(DetailActivity2PresenterImpl<DetailActivity2View> presenter) {
        return presenter;
    }

    PlayerPresenter<PlayerView2> provideExoPlayerPresenter(BasePlayerPresenter<PlayerView2> presenter) {
        return presenter;
    }

    PopupPresenter<PopupView> providePopupPresenter(PostPopupPresenter<PopupView> presenter) {
        return presenter;
    }

    BrowserMvpPresenter<BrowserMvpView> provideBrowserPresenter(BrowserPresenter<BrowserMvpView> presenter) {
        return presenter;
    }
}
