/*
 * Dagger members injector that fills PopupActivity's presenter field from its provider.
 * injectMembers rejects a null activity with a NullPointerException and takes a value from the
 * provider on every call.
 */
package com.core.imosys.ui.popup;

import javax.inject.Provider;

public final class PopupActivity_MembersInjector implements dagger.MembersInjector<PopupActivity> {
  private final Provider<PopupPresenter<PopupView>> presenterProvider;

  public PopupActivity_MembersInjector(Provider<PopupPresenter<PopupView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PopupActivity> create(
      Provider<PopupPresenter<PopupView>> presenterProvider) {
    return new PopupActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PopupActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
