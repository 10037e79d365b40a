/*
 * Supplies the application-name string from AppModule.provideAppName and throws a
 * NullPointerException with a fixed message if the module returns null. Each get() calls the
 * module afresh.
 */
package com.core.imosys.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNameFactory implements Factory<String> {
    private final AppModule module;

    public AppNameFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppName();
    }

    public String provideAppName() {
        return Preconditions.checkNotNull(module.provideAppName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule module) {
        return new AppNameFactory(module);
    }
}
