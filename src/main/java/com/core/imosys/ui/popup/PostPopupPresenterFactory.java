package com.core.imosys.ui.popup;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

import io.b.a.a_2;

/**
 * Builds a new PostPopupPresenter from the two providers on every get(). It passes the presenter
 * with the members injector to d.a.c_2.a and returns that result.
 */
public final class PostPopupPresenterFactory<V extends PopupView> implements d.a.b_2 {
  private final d.a_2<PostPopupPresenter<V>> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<a_2> threadProvider;

  public PostPopupPresenterFactory(d.a_2<PostPopupPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<a_2> threadProvider) {  
    // These null checks are asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert threadProvider != null;
    this.threadProvider = threadProvider;
  }

  public PostPopupPresenter<V> get() {  
    return d.a.c_2.a(
        membersInjector, new PostPopupPresenter<V>(dataManagerProvider.get(), threadProvider.get()));
  }

  /**
   * b() returns the same object that get() does.
   */
  @Override
  public Object b() {
    return get();
  }

  public static <V extends PopupView> d.a.b_2<PostPopupPresenter<V>> create(
      d.a_2<PostPopupPresenter<V>> membersInjector,
      Provider<DataManager> dataManagerProvider, Provider<a_2> threadProvider) {  
    return new PostPopupPresenterFactory<V>(membersInjector, dataManagerProvider, threadProvider);
  }
}
