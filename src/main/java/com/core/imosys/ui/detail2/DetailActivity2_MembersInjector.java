/*
 * Sets DetailActivity2's presenter field from a Provider. injectMembers rejects a null activity
 * with NullPointerException and otherwise takes one presenter from the provider per call. The
 * constructor's assert runs only when assertions are enabled.
 */
package com.core.imosys.ui.detail2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity2_MembersInjector implements MembersInjector<DetailActivity2> {
  private final Provider<DetailActivity2Presenter<DetailActivity2View>> presenterProvider;

  public DetailActivity2_MembersInjector(
      Provider<DetailActivity2Presenter<DetailActivity2View>> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailActivity2> create(

  Provider<DetailActivity2Presenter<DetailActivity2View>> presenterProvider) {  
      return new DetailActivity2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity2 instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
