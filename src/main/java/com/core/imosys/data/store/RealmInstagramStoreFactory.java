package com.core.imosys.data.store;

import android.content.Context;

import d.a.b_2;

import javax.inject.Provider;

/**
 * Every get() or b() builds a new RealmInstagramStore, and each one opens its own Realm instance
 * in its constructor.
 */
public final class RealmInstagramStoreFactory implements b_2<RealmInstagramStore> {
  private final Provider<Context> contextProvider;

  public RealmInstagramStoreFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmInstagramStore b() {
    return get();
  }

  public RealmInstagramStore get() {
    return new RealmInstagramStore(contextProvider.get());
  }

  public static b_2<RealmInstagramStore> create(Provider<Context> contextProvider) {
    return new RealmInstagramStoreFactory(contextProvider);
  }
}
