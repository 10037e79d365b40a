/*
 * Supplies the browser screen's presenter through its BrowserMvpPresenter interface. get() takes a
 * BrowserPresenter from the provider, passes it through ActivityModule.provideBrowserPresenter,
 * which returns it unchanged, and null-checks the result.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.browser.BrowserMvpPresenter;
import com.core.imosys.ui.browser.BrowserMvpView;
import com.core.imosys.ui.browser.BrowserPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  BrowserPresenterFactory implements Factory<BrowserMvpPresenter<BrowserMvpView>> {
    private final ActivityModule module;

    private final Provider<BrowserPresenter<BrowserMvpView>> provider;

    public  BrowserPresenterFactory(ActivityModule module, Provider<BrowserPresenter<BrowserMvpView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public BrowserMvpPresenter<BrowserMvpView> get() {
        return provideBrowserPresenter();
    }

    /**
     * Nothing is stored between calls, so each get() yields whatever the provider yields. If the
     * provider builds a new presenter per call, two callers receive two independent presenters.
     */
    public BrowserMvpPresenter<BrowserMvpView> provideBrowserPresenter() {
        return Preconditions.checkNotNull(module.provideBrowserPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BrowserMvpPresenter<BrowserMvpView>> create(ActivityModule module,
                                                                      Provider<BrowserPresenter<BrowserMvpView>> provider) {
        return new  BrowserPresenterFactory(module, provider);
    }
}
