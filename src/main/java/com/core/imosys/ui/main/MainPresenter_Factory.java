/*
 * Dagger factory that builds a new MainPresenter on every get() call from the data manager and
 * composite disposable providers, then runs the members injector on it before returning it. The
 * constructor asserts that each provider is non-null, and create is a static wrapper around the
 * constructor.
 */
package com.core.imosys.ui.main;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainMvpView> 
        implements dagger.internal.Factory<MainPresenter<V>> {
    private final dagger.MembersInjector<MainPresenter<V>> membersInjector;
    
    private final Provider<DataManager> dataManagerProvider;
    
    private final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
    
    public MainPresenter_Factory(
    		dagger.MembersInjector<MainPresenter<V>> membersInjector, 
    		Provider<DataManager> dataManagerProvider, 
    		Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    	assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    	assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }
    
    @Override  public MainPresenter<V> get() {
        // Nothing is cached: each call resolves both providers at that moment and yields a fresh
        // presenter.
        return  dagger.internal.MembersInjectors.injectMembers(
                membersInjector, 
                new MainPresenter<V>(
                		dataManagerProvider.get(), 
                		compositeDisposableProvider.get()));
    }
    
    public static <V extends MainMvpView> dagger.internal.Factory<MainPresenter<V>> create(
    		dagger.MembersInjector<MainPresenter<V>> membersInjector, 
    		Provider<DataManager> dataManagerProvider, 
    		Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {    
        return new MainPresenter_Factory<V>(membersInjector, dataManagerProvider, compositeDisposableProvider);
    }
    
}
