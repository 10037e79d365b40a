/*
 * Fills DetailActivity's presenter field from a Provider when the activity is injected. The
 * constructor's assert runs only when assertions are enabled. injectMembers throws
 * NullPointerException for a null activity; otherwise it takes a presenter from the provider on
 * each call.
 */
package com.core.imosys.ui.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<DetailPresenter<DetailView>> presenterProvider;

  public DetailActivity_MembersInjector(Provider<DetailPresenter<DetailView>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity> create(Provider<DetailPresenter<DetailView>> presenterProvider) {  
      return new DetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
