/*
 * Supplies Retrofit by reading three providers, for Gson, OkHttpClient and the base-URL string,
 * passing their values to AppModule.provideRetrofit, and null-checking the result. The module runs
 * Retrofit.Builder.build() on each call, so each get() here returns a new Retrofit.
 */
package com.core.imosys.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final AppModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * This provider is typed only as String, so the one passed in must yield the base URL. Any
     * other string reaches Retrofit.Builder.baseUrl and is rejected there if it is not a valid URL
     * ending in a slash.
     */
    private final Provider<String> baseUrlProvider;

    public RetrofitFactory(AppModule module, Provider<Gson> gsonProvider,
                           Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        assert module != null;
        this.module = module;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    /**
     * The providers are read in argument order, first gson, then client, then base URL, on every
     * call.
     */
    public Retrofit provideRetrofit() {
        return Preconditions.checkNotNull(module.provideRetrofit(gsonProvider.get(), clientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(AppModule module, Provider<Gson> gsonProvider,
                                           Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider) {
        return new RetrofitFactory(module, gsonProvider, clientProvider, baseUrlProvider);
    }

}
