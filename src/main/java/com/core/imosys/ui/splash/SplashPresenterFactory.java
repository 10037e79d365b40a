package com.core.imosys.ui.splash;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

import io.b.a.a_2;

/**
 * Builds a new SplashPresenter from the two providers on every get(). It passes the presenter with
 * the members injector to d.a.c_2.a and returns that result.
 */
public final class SplashPresenterFactory<V extends SplashMvpView> implements d.a.b_2 {
  private final d.a_2<SplashPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<a_2> threadProvider;

  public SplashPresenterFactory(d.a_2<SplashPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<a_2> threadProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  public SplashPresenter<V> get() {  
    return d.a.c_2.a(
        membersInjector, new SplashPresenter<V>(dataManagerProvider.get(), threadProvider.get()));
  }

  /**
   * b() returns the same object that get() does.
   */
  @Override
  public Object b() {
    return get();
  }

  public static <V extends SplashMvpView> d.a.b_2<SplashPresenter<V>> create(
      d.a_2<SplashPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<a_2> threadProvider) {  
    return new SplashPresenterFactory<V>(membersInjector, dataManagerProvider, threadProvider);
  }
}
