/*
 * Supplies the InstagramStore binding. get() obtains a RealmInstagramStore from the provider,
 * passes it through AppModule.provideCacheRepository, which returns it unchanged, and throws a
 * NullPointerException if the result is null.
 */
package com.core.imosys.di2;

import com.core.imosys.data.store.InstagramStore;
import com.core.imosys.data.store.RealmInstagramStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheRepositoryFactory implements Factory<InstagramStore> {
    private final AppModule module;

    private final Provider<RealmInstagramStore> provider;

    public CacheRepositoryFactory(AppModule module, Provider<RealmInstagramStore> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public InstagramStore get() {
        return provideCacheRepository();
    }

    public InstagramStore provideCacheRepository() {
        return Preconditions.checkNotNull(module.provideCacheRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InstagramStore> create(AppModule module, Provider<RealmInstagramStore> provider) {
        return new CacheRepositoryFactory(module, provider);
    }
}
