/*
 * Supplies the splash screen's presenter as SplashMvpPresenter. get() takes a SplashPresenter from
 * the provider, passes it through ActivityModule.provideSplashPresenter, which returns it
 * unchanged, and throws a NullPointerException if the result is null.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.splash.SplashMvpPresenter;
import com.core.imosys.ui.splash.SplashMvpView;
import com.core.imosys.ui.splash.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashPresenterFactory implements Factory<SplashMvpPresenter<SplashMvpView>> {
    private final ActivityModule module;

    private final Provider<SplashPresenter<SplashMvpView>> provider;

    public SplashPresenterFactory(ActivityModule module, Provider<SplashPresenter<SplashMvpView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public SplashMvpPresenter<SplashMvpView> get() {
        return provideSplashPresenter();
    }

    /**
     * No instance is held between calls, so each get() returns whatever the provider returns, new
     * or shared.
     */
    public SplashMvpPresenter<SplashMvpView> provideSplashPresenter() {
        return Preconditions.checkNotNull(module.provideSplashPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashMvpPresenter<SplashMvpView>> create(ActivityModule module,
                                                                    Provider<SplashPresenter<SplashMvpView>> provider) {
        return new SplashPresenterFactory(module, provider);
    }
}
