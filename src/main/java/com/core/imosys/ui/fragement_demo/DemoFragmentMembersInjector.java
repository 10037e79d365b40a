/*
 * Dagger member injector that sets DemoFragment's presenter field. create wraps a presenter
 * provider, and each injectMembers call asks that provider for a presenter and stores it. A null
 * fragment is rejected with NullPointerException.
 */
package com.core.imosys.ui.fragement_demo;

import dagger.MembersInjector;

public final class DemoFragmentMembersInjector implements MembersInjector<DemoFragment> {
  private final javax.inject.Provider<DemoMvpPresenter<DemoMvpView>> presenterProvider;

  public DemoFragmentMembersInjector(
      javax.inject.Provider<DemoMvpPresenter<DemoMvpView>> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DemoFragment> create(
      javax.inject.Provider<DemoMvpPresenter<DemoMvpView>> presenterProvider) {
    return new DemoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DemoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
