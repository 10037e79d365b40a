/*
 * Builds BrowserPresenter instances for Dagger. Each get() pulls a DataManager and a
 * CompositeDisposable from their providers, constructs a new presenter from them, and then runs
 * the members injector on it before returning it, so field injection always follows construction.
 * create is the static entry point that wraps the three providers.
 */
package com.core.imosys.ui.browser;

import javax.inject.Provider;

import com.core.imosys.data.DataManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import io.reactivex.disposables.CompositeDisposable;

public final class BrowserPresenter_Factory<V extends BrowserMvpView>  implements Factory<BrowserPresenter<V>> {
  private final MembersInjector<BrowserPresenter<V>> activityMembersInjector;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public BrowserPresenter_Factory(
      MembersInjector<BrowserPresenter<V>> activityMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // These null checks run only when Java assertions are enabled at run time.
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BrowserPresenter<V> get() {
    // Every call constructs a new presenter; whether the DataManager and CompositeDisposable are
    // shared depends on their providers.
    return MembersInjectors.injectMembers(
        activityMembersInjector,
        new BrowserPresenter<V>(
            dataManagerProvider.get(),
            compositeDisposableProvider.get()
        )
    );
  }

  public static <V extends BrowserMvpView> Factory<BrowserPresenter<V>> create(
      MembersInjector<BrowserPresenter<V>> activityMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BrowserPresenter_Factory<V>(activityMembersInjector, dataManagerProvider, compositeDisposableProvider);
  }
}
