/*
 * Supplies the PopupPrefs binding. get() takes a SharedPopupPrefs from the provider, passes it
 * through AppModule.provideLocalRepository, which returns it unchanged, and then null-checks the
 * result.
 */
package com.core.imosys.di2;

import com.core.imosys.data.prefs.PopupPrefs;
import com.core.imosys.data.prefs.SharedPopupPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<PopupPrefs> {
    private final AppModule module;

    private final Provider<SharedPopupPrefs> provider;

    public LocalRepositoryFactory(AppModule module, Provider<SharedPopupPrefs> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PopupPrefs get() {
        return provideLocalRepository();
    }

    /**
     * The provider is called on each get(), so callers share one preferences object only if that
     * provider returns the same instance every time.
     */
    public PopupPrefs provideLocalRepository() {
        return Preconditions.checkNotNull(module.provideLocalRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PopupPrefs> create(AppModule module, Provider<SharedPopupPrefs> provider) {
        return new LocalRepositoryFactory(module, provider);
    }
}
