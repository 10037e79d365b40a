/*
 * Supplies the Gson instance from AppModule.provideGson. The module builds a new one with
 * snake_case field naming on each call, and this factory neither caches it nor accepts null.
 */
package com.core.imosys.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
    private final AppModule module;

    public GsonFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    public Gson provideGson() {
        return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(AppModule module) {
        return new GsonFactory(module);
    }
}
