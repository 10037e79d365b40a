/*
 * Supplies the DataManager binding. get() takes a DataSource from the provider, passes it through
 * AppModule.provideDataRepository, which returns it unchanged, and then null-checks the result.
 */
package com.core.imosys.di2;

import com.core.imosys.data.DataManager;
import com.core.imosys.data.DataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRepositoryFactory implements Factory<DataManager> {
    private final AppModule module;

    private final Provider<DataSource> provider;

    public DataRepositoryFactory(AppModule module, Provider<DataSource> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DataManager get() {
        return provideDataRepository();
    }

    /**
     * The provider is called on every get() and nothing is kept here, so sharing one DataSource
     * across callers depends entirely on that provider.
     */
    public DataManager provideDataRepository() {
        return Preconditions.checkNotNull(module.provideDataRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(AppModule module, Provider<DataSource> provider) {
        return new DataRepositoryFactory(module, provider);
    }
}
