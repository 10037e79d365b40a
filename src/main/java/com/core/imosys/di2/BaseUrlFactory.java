/*
 * Supplies the base-URL string that AppModule.provideRetrofit takes as its third argument. The
 * module returns a constant on each call, and a null result would become a NullPointerException.
 */
package com.core.imosys.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
    private final AppModule module;

    public BaseUrlFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideBaseUrl();
    }

    public String provideBaseUrl() {
        return Preconditions.checkNotNull(module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule module) {
        return new BaseUrlFactory(module);
    }
}
