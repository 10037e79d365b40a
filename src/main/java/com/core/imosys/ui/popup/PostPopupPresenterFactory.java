/*
 * Lets Dagger supply PostPopupPresenter. Every get() asks the DataManager and CompositeDisposable
 * providers again, so the scope of each dependency comes from those providers and not from this
 * factory.
 */
package com.core.imosys.ui.popup;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new PostPopupPresenter from the two providers on every get(). It passes the presenter
 * with the members injector to MembersInjectors.injectMembers and returns that result.
 */
public final class PostPopupPresenterFactory<V extends PopupView> implements dagger.internal.Factory<PostPopupPresenter<V>> {
  private final dagger.MembersInjector<PostPopupPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PostPopupPresenterFactory(dagger.MembersInjector<PostPopupPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // These asserts are checked only when Java assertions are enabled. Without them, a null
    // provider is stored anyway and fails once get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public PostPopupPresenter<V> get() {  
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new PostPopupPresenter<V>(dataManagerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Gives the same result as the constructor, returned as the Factory interface.
   */
  public static <V extends PopupView> dagger.internal.Factory<PostPopupPresenter<V>> create(
      dagger.MembersInjector<PostPopupPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new PostPopupPresenterFactory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
