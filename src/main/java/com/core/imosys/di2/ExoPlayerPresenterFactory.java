/*
 * Supplies the player screen's presenter as PlayerPresenter of PlayerView2. get() obtains a
 * BasePlayerPresenter from the provider, passes it through
 * ActivityModule.provideExoPlayerPresenter, which returns it unchanged, and throws a
 * NullPointerException if the result is null.
 */
package com.core.imosys.di2;

import com.core.imosys.exoplayer.BasePlayerPresenter;
import com.core.imosys.exoplayer.PlayerPresenter;
import com.core.imosys.exoplayer.PlayerView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExoPlayerPresenterFactory implements Factory<PlayerPresenter<PlayerView2>> {
    private final ActivityModule module;

    private final Provider<BasePlayerPresenter<PlayerView2>> provider;

    /**
     * The asserts check the arguments only when assertions are enabled. With them off, a null
     * module or provider fails at the first get() instead.
     */
    public ExoPlayerPresenterFactory(ActivityModule module,
                                     Provider<BasePlayerPresenter<PlayerView2>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PlayerPresenter<PlayerView2> get() {
        return provideExoPlayerPresenter();
    }

    public PlayerPresenter<PlayerView2> provideExoPlayerPresenter() {
        return Preconditions.checkNotNull(module.provideExoPlayerPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PlayerPresenter<PlayerView2>> create(ActivityModule module,
                                                               Provider<BasePlayerPresenter<PlayerView2>> provider) {
        return new ExoPlayerPresenterFactory(module, provider);
    }
}
