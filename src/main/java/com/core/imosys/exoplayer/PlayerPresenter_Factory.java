/*
 * Dagger factory that builds a new BasePlayerPresenter from a data manager and a composite
 * disposable on each get(), then runs a members injector on it. The generic V lets one factory
 * serve any PlayerView2 subtype.
 */
package com.core.imosys.exoplayer;

import com.core.imosys.data.DataManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayerPresenter_Factory<V extends PlayerView2> implements Factory<BasePlayerPresenter<V>> {
  /**
   * A members injector applied to each newly built presenter, not a source of presenters.
   */
  private final MembersInjector<BasePlayerPresenter<V>> presenterProvider;

  private final Provider<DataManager> dataProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public PlayerPresenter_Factory(
          MembersInjector<BasePlayerPresenter<V>> presenterProvider,
          Provider<DataManager> dataProvider,
          Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider passes here
    // and fails later in get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BasePlayerPresenter<V> get() {
    // Both providers are queried on every call, so each get() builds a separate presenter;
    // injectMembers returns that same instance after injecting it.
    return MembersInjectors.injectMembers(
        presenterProvider,
        new BasePlayerPresenter<V>(dataProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends PlayerView2> Factory<BasePlayerPresenter<V>> create(
      MembersInjector<BasePlayerPresenter<V>> presenterProvider,
      Provider<DataManager> dataProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
    return new PlayerPresenter_Factory<V>(presenterProvider, dataProvider, compositeDisposableProvider);
  }
}
