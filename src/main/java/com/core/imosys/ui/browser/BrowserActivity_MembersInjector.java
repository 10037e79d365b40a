/*
 * Fills BrowserActivity's presenter field from a Dagger provider. create wraps the provider, and
 * each injectMembers call takes a fresh get() from it; a null activity is rejected with a
 * NullPointerException.
 */
package com.core.imosys.ui.browser;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BrowserActivity_MembersInjector
    implements MembersInjector<BrowserActivity> {
  private final Provider<BrowserMvpPresenter<BrowserMvpView>> presenterProvider;

  public BrowserActivity_MembersInjector(
      Provider<BrowserMvpPresenter<BrowserMvpView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BrowserActivity> create(
      Provider<BrowserMvpPresenter<BrowserMvpView>> presenterProvider) {
    return new BrowserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BrowserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
