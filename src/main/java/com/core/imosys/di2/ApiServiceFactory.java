/*
 * Produces the NetworkMarker API object by pulling a Retrofit from its provider, passing it to
 * AppModule.provideApiService and rejecting a null result.
 */
package com.core.imosys.di2;

import com.core.imosys.data.network.NetworkMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<NetworkMarker> {
    private final AppModule module;

    private final Provider<Retrofit> provider;

    public ApiServiceFactory(AppModule module, Provider<Retrofit> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public NetworkMarker get() {
        return provideApiService();
    }

    /**
     * The Retrofit provider is queried on every call and nothing is kept here. Whether callers
     * share one API object therefore rests on that provider, since this method builds a new proxy
     * from whatever Retrofit it receives.
     */
    public NetworkMarker provideApiService() {
        return Preconditions.checkNotNull(module.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkMarker> create(AppModule module, Provider<Retrofit> provider) {
        return new ApiServiceFactory(module, provider);
    }
}
