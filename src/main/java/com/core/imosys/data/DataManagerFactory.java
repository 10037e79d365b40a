/*
 * Builds the DataSource for dependency injection from four providers, one for each constructor
 * argument. Each provider is asked again on every get(), so this factory itself never reuses a
 * built instance.
 */
package com.core.imosys.data;

import android.content.Context;

import com.core.imosys.data.network.NetworkMarker;
import com.core.imosys.data.prefs.PopupPrefs;
import com.core.imosys.data.store.InstagramStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new DataSource; DaggerAppComponent wraps this factory to keep one.
 */
public final class DataManagerFactory implements Factory<DataSource> {
    private final Provider<Context> contextProvider;

    private final Provider<PopupPrefs> popupPrefsProvider;

    private final Provider<NetworkMarker> apiProvider;

    private final Provider<InstagramStore> storeProvider;

    public DataManagerFactory(Provider<Context> contextProvider, Provider<PopupPrefs> popupPrefsProvider,
                              Provider<NetworkMarker> apiProvider, Provider<InstagramStore> storeProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails only at the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert popupPrefsProvider != null;
        this.popupPrefsProvider = popupPrefsProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    @Override
    public DataSource get() {
        // The arguments follow the DataSource constructor's order: context, prefs, api, store.
        return new DataSource(contextProvider.get(), popupPrefsProvider.get(), apiProvider.get(), storeProvider.get());
    }

    /**
     * This is the static entry point for the injection code, and it returns the instance typed as
     * the Factory interface.
     */
    public static Factory<DataSource> create(Provider<Context> contextProvider, Provider<PopupPrefs> popupPrefsProvider,
                                             Provider<NetworkMarker> apiProvider, Provider<InstagramStore> storeProvider) {
        return new DataManagerFactory(contextProvider, popupPrefsProvider, apiProvider, storeProvider);
    }
}
