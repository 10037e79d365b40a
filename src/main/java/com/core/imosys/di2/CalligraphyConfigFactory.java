/*
 * Supplies the Calligraphy font configuration from AppModule.provideCalligraphyConfig and throws a
 * NullPointerException if the module returns null.
 */
package com.core.imosys.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class CalligraphyConfigFactory implements Factory<CalligraphyConfig> {
    private final AppModule module;

    public CalligraphyConfigFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CalligraphyConfig get() {
        return provideCalligraphyConfig();
    }

    /**
     * The module builds a new configuration on each call and this factory keeps none, so two get()
     * calls return two distinct objects.
     */
    public CalligraphyConfig provideCalligraphyConfig() {
        return Preconditions.checkNotNull(module.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CalligraphyConfig> create(AppModule module) {
        return new CalligraphyConfigFactory(module);
    }
}
