package com.core.imosys.ui.main;

import com.core.imosys.data.DataManager;

import javax.inject.Provider;

public final class MainPresenter_Factory<V extends MainMvpView> 
        implements d.a.b_2<MainPresenter<V>> {
    private final d.a_2<MainPresenter<V>> membersInjector;
    
    private final Provider<DataManager> dataManagerProvider;
    
    private final Provider<io.b.a.a_2> schedulerProvider;
    
    public MainPresenter_Factory(
    		d.a_2<MainPresenter<V>> membersInjector, 
    		Provider<DataManager> dataManagerProvider, 
    		Provider<io.b.a.a_2> schedulerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    	assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    	assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }
    
    @Override  public MainPresenter<V> get() {
        return  d.a.c_2.a(
                membersInjector, 
                new MainPresenter<V>(
                		dataManagerProvider.get(), 
                		schedulerProvider.get()));
    }
    
    public static <V extends MainMvpView> d.a.b_2<MainPresenter<V>> create(
    		d.a_2<MainPresenter<V>> membersInjector, 
    		Provider<DataManager> dataManagerProvider, 
    		Provider<io.b.a.a_2> schedulerProvider) {    
        return new MainPresenter_Factory<V>(membersInjector, dataManagerProvider, schedulerProvider);
    }
    
}
