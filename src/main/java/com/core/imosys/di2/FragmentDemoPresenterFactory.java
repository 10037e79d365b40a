/*
 * Supplies the demo fragment's presenter as DemoMvpPresenter. get() takes a DemoPresenter from the
 * provider, passes it through ActivityModule.provideFragmentDemoPresenter, which returns it
 * unchanged, and rejects a null result with a NullPointerException.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.fragement_demo.DemoMvpPresenter;
import com.core.imosys.ui.fragement_demo.DemoMvpView;
import com.core.imosys.ui.fragement_demo.DemoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentDemoPresenterFactory implements Factory<DemoMvpPresenter<DemoMvpView>> {
    private final ActivityModule module;

    private final Provider<DemoPresenter<DemoMvpView>> provider;

    public FragmentDemoPresenterFactory(ActivityModule module, Provider<DemoPresenter<DemoMvpView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DemoMvpPresenter<DemoMvpView> get() {
        return provideFragmentDemoPresenter();
    }

    /**
     * No instance is kept between calls, so whether two injections share one presenter depends on
     * what the provider returns each time it is called.
     */
    public DemoMvpPresenter<DemoMvpView> provideFragmentDemoPresenter() {
        return Preconditions.checkNotNull(module.provideFragmentDemoPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DemoMvpPresenter<DemoMvpView>> create(ActivityModule module,
                                                                Provider<DemoPresenter<DemoMvpView>> provider) {
        return new FragmentDemoPresenterFactory(module, provider);
    }
}
