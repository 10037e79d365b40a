/*
 * Dagger factory that builds a new DemoPresenter on every get call. It pulls a DataManager and a
 * CompositeDisposable from their providers and passes them to the constructor. It then runs the
 * members injector on the new instance and returns it. create is a static shortcut for the
 * constructor, and the type parameter V only carries the view type through.
 */
package com.core.imosys.ui.fragement_demo;

import javax.inject.Provider;

import com.core.imosys.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class DemoPresenterFactory<V extends DemoMvpView>
    implements Factory<DemoPresenter<V>> {
  private final MembersInjector<DemoPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DemoPresenterFactory(
      MembersInjector<DemoPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // Each null check runs only with assertions enabled; otherwise a null provider fails later, in
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DemoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DemoPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends DemoMvpView> Factory<DemoPresenter<V>> create(
      MembersInjector<DemoPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DemoPresenterFactory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
