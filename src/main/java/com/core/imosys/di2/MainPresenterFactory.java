/*
 * Supplies the main screen's presenter as MainMvpPresenter. get() takes a MainPresenter from the
 * provider, passes it through ActivityModule.provideMainPresenter, which returns it unchanged, and
 * throws a NullPointerException if the result is null.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.main.MainMvpPresenter;
import com.core.imosys.ui.main.MainMvpView;
import com.core.imosys.ui.main.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainMvpPresenter<MainMvpView>> {
    private final ActivityModule module;

    private final Provider<MainPresenter<MainMvpView>> provider;

    public MainPresenterFactory(ActivityModule module, Provider<MainPresenter<MainMvpView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public MainMvpPresenter<MainMvpView> get() {
        return provideMainPresenter();
    }

    /**
     * Nothing is cached here: each call asks the provider again, so the provider alone decides
     * whether callers share one presenter.
     */
    public MainMvpPresenter<MainMvpView> provideMainPresenter() {
        return Preconditions.checkNotNull(module.provideMainPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MainMvpPresenter<MainMvpView>> create(ActivityModule module,
                                                                Provider<MainPresenter<MainMvpView>> provider) {
        return new MainPresenterFactory(module, provider);
    }
}
