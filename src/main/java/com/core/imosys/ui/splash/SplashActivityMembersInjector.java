/*
 * Dagger members injector for SplashActivity. Each injectMembers call fills the activity's
 * presenter field from the provider, and a null activity throws NullPointerException before the
 * provider is touched.
 */
package com.core.imosys.ui.splash;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider;

  public SplashActivityMembersInjector(
      Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(
      Provider<SplashMvpPresenter<SplashMvpView>> presenterProvider) {  
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
