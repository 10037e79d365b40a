/*
 * Lets Dagger supply SplashPresenter. The DataManager and CompositeDisposable providers are asked
 * again on each get(), so whether they are shared is decided by the providers' scope.
 */
package com.core.imosys.ui.splash;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new SplashPresenter from the two providers on every get(). It passes the presenter with
 * the members injector to MembersInjectors.injectMembers and returns that result.
 */
public final class SplashPresenterFactory<V extends SplashMvpView> implements dagger.internal.Factory<SplashPresenter<V>> {
  private final dagger.MembersInjector<SplashPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SplashPresenterFactory(dagger.MembersInjector<SplashPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // Null arguments are rejected here only with Java assertions enabled. Otherwise a null
    // provider is kept and throws when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public SplashPresenter<V> get() {  
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new SplashPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point that gives the same result as the constructor, typed as the Factory
   * interface.
   */
  public static <V extends SplashMvpView> dagger.internal.Factory<SplashPresenter<V>> create(
      dagger.MembersInjector<SplashPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new SplashPresenterFactory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
