/*
 * Supplies CompositeDisposable instances by delegating to
 * ActivityModule.provideCompositeDisposable, and turns a null result into a NullPointerException
 * with a fixed message.
 */
package com.core.imosys.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityNavigatorFactory implements Factory<io.reactivex.disposables.CompositeDisposable> {
    private final ActivityModule module;



    public ActivityNavigatorFactory(ActivityModule module) {
        assert module != null;
        this.module = module;

    }

    /**
     * Does not cache: each get() asks the module again, and the module creates a new container
     * each time.
     */
    @Override
    public io.reactivex.disposables.CompositeDisposable get() {
        return provideCompositeDisposable();
    }

    public io.reactivex.disposables.CompositeDisposable provideCompositeDisposable() {
        return Preconditions.checkNotNull(module.provideCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<io.reactivex.disposables.CompositeDisposable> create(ActivityModule module) {
        return new ActivityNavigatorFactory(module);
    }
}
