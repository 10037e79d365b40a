package com.core.imosys.data.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new RealmInstagramStore, and each one opens its own Realm instance
 * in its constructor.
 */
public final class RealmInstagramStoreFactory implements Factory<RealmInstagramStore> {
  private final Provider<Context> contextProvider;

  public RealmInstagramStoreFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public RealmInstagramStore get() {
    return new RealmInstagramStore(contextProvider.get());
  }

  public static Factory<RealmInstagramStore> create(Provider<Context> contextProvider) {
    return new RealmInstagramStoreFactory(contextProvider);
  }
}
