/*
 * Supplies the detail screen's presenter as DetailPresenter. get() obtains a DetailPresenterImpl
 * from the provider, passes it through ActivityModule.provideDetailPresenter, which returns it
 * unchanged, and null-checks the result.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailPresenterImpl;
import com.core.imosys.ui.detail.DetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenter<DetailView>> {
    private final ActivityModule module;

    private final Provider<DetailPresenterImpl<DetailView>> provider;

    public DetailPresenterFactory(ActivityModule module, Provider<DetailPresenterImpl<DetailView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DetailPresenter<DetailView> get() {
        return provideDetailPresenter();
    }

    /**
     * Each call reaches the provider again and keeps nothing, so the provider, not this class,
     * decides how long the returned presenter lives.
     */
    public DetailPresenter<DetailView> provideDetailPresenter() {
        return Preconditions.checkNotNull(module.provideDetailPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailPresenter<DetailView>> create(ActivityModule module,
                                                              Provider<DetailPresenterImpl<DetailView>> provider) {
        return new DetailPresenterFactory(module, provider);
    }

}
