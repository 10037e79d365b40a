/*
 * Supplies the second detail screen's presenter as DetailActivity2Presenter. get() pulls a
 * DetailActivity2PresenterImpl from the provider, routes it through
 * ActivityModule.provideDetail2Presenter, which returns it unchanged, and throws a
 * NullPointerException on a null result.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.detail2.DetailActivity2Presenter;
import com.core.imosys.ui.detail2.DetailActivity2PresenterImpl;
import com.core.imosys.ui.detail2.DetailActivity2View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Detail2PresenterFactory implements Factory<DetailActivity2Presenter<DetailActivity2View>> {
    private final ActivityModule module;

    private final Provider<DetailActivity2PresenterImpl<DetailActivity2View>> provider;

    /**
     * The asserts run only when Java assertions are enabled. Otherwise a null argument surfaces
     * later, at the first get().
     */
    public Detail2PresenterFactory(ActivityModule module, Provider<DetailActivity2PresenterImpl<DetailActivity2View>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DetailActivity2Presenter<DetailActivity2View> get() {
        return provideDetail2Presenter();
    }

    /**
     * The provider is read anew on each call. This class stores only the module and the provider,
     * so it adds no caching of its own.
     */
    public DetailActivity2Presenter<DetailActivity2View> provideDetail2Presenter() {
        return Preconditions.checkNotNull(module.provideDetail2Presenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DetailActivity2Presenter<DetailActivity2View>> create(ActivityModule module,
                                                                                Provider<DetailActivity2PresenterImpl<DetailActivity2View>> provider) {
        return new Detail2PresenterFactory(module, provider);
    }
}
