/*
 * Supplies a DetailPresenterImpl each time get is called. It takes a DataManager and a
 * CompositeDisposable from their providers, constructs the presenter with them, then runs the
 * members injector on it and returns that same instance. The three providers are fixed at
 * construction, and the asserts check them only when assertions are enabled.
 */
package com.core.imosys.ui.detail;

import com.core.imosys.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailPresenter_Factory<V extends DetailView> implements Factory<DetailPresenterImpl<V>> {
  private final MembersInjector<DetailPresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public DetailPresenter_Factory(MembersInjector<DetailPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider ,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
      assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DetailPresenterImpl<V> get() {  
    // Provider values are fetched on every get, so whether two presenters share a DataManager or
    // disposable depends on those providers.
    return MembersInjectors.injectMembers(
        membersInjector, new DetailPresenterImpl<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DetailView> Factory<DetailPresenterImpl<V>> create(
      MembersInjector<DetailPresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider , Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new DetailPresenter_Factory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
