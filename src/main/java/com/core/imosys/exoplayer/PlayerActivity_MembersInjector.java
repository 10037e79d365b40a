/*
 * Dagger members injector that fills PlayerActivity's presenter field from a provider; the field
 * stays unset until injectMembers runs.
 */
package com.core.imosys.exoplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
    private final Provider<PlayerPresenter<PlayerView2>> presenterProvider;

    public PlayerActivity_MembersInjector(Provider<PlayerPresenter<PlayerView2>> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlayerActivity> create(Provider<PlayerPresenter<PlayerView2>> presenterProvider) {
        return new PlayerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlayerActivity instance) {
        // A null activity fails fast with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException(
                    "Cannot inject members into a null reference");
        } else {
            // Assigns the field directly, so the field cannot be private.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
