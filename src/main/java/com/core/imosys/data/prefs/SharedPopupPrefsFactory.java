/*
 * Dagger factory that builds SharedPopupPrefs from a provided Context and preferences file name.
 * The constructor asserts both providers are non-null, which is checked only when Java assertions
 * are enabled.
 */
package com.core.imosys.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPopupPrefsFactory implements Factory<SharedPopupPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public SharedPopupPrefsFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert nameProvider != null;
    this.nameProvider = nameProvider;
  }

  /**
   * Each call builds a new instance and reads both providers at that moment.
   */
  public SharedPopupPrefs get() {
    return new SharedPopupPrefs(contextProvider.get(), nameProvider.get());
  }

  public static Factory<SharedPopupPrefs> create(Provider<Context> contextProvider, Provider<String> nameProvider) {
    return new SharedPopupPrefsFactory(contextProvider, nameProvider);
  }
}
