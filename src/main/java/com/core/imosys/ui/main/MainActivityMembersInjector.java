/*
 * Dagger member injector that sets MainActivity's presenter field. create wraps a presenter
 * provider, and each injectMembers call stores a fresh get from that provider. A null activity is
 * rejected with NullPointerException.
 */
package com.core.imosys.ui.main;

import dagger.MembersInjector;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final javax.inject.Provider<MainMvpPresenter<MainMvpView>> presenterProvider;

  public MainActivityMembersInjector(
      javax.inject.Provider<MainMvpPresenter<MainMvpView>> presenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<MainMvpPresenter<MainMvpView>> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
