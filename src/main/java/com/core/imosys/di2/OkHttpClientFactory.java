/*
 * Supplies the OkHttpClient from AppModule.provideOkHttpClient, whose logging level follows the
 * app's debuggable flag. Each get() makes the module build a new client, and a null result throws
 * a NullPointerException.
 */
package com.core.imosys.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;

    public OkHttpClientFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module) {
        return new OkHttpClientFactory(module);
    }
}
