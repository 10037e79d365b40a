/*
 * Supplies DetailActivity2PresenterImpl instances on demand. Each get call yields a new presenter,
 * and the three dependencies used to build it are fixed when the factory is created.
 */
package com.core.imosys.ui.detail2;

import com.core.imosys.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DetailActivity2PresenterImpl from a DataManager and a compositeDisposableProvider, then applies the
 * members injector before returning it.
 */
public final class DetailActivity2Presenter_Factory<V extends DetailActivity2View> implements Factory<DetailActivity2PresenterImpl<V>> {
  private final MembersInjector<DetailActivity2PresenterImpl<V>> membersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public DetailActivity2Presenter_Factory(MembersInjector<DetailActivity2PresenterImpl<V>> membersInjector, Provider<DataManager> dataManagerProvider , Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null is stored and only
    // shows up when get calls that provider.
    assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;

    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DetailActivity2PresenterImpl<V> get() {  
    // The presenter is constructed before members injection, so injected fields are set after its
    // constructor has run. The instance returned is the one built here.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DetailActivity2PresenterImpl<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static wrapper over the constructor with the same arguments.
   */
  public static <V extends DetailActivity2View> Factory<DetailActivity2PresenterImpl<V>> create(
      MembersInjector<DetailActivity2PresenterImpl<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new DetailActivity2Presenter_Factory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
