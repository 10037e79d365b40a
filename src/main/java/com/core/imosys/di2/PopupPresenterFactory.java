/*
 * Supplies the popup's presenter as PopupPresenter. get() takes a PostPopupPresenter from the
 * provider, passes it through ActivityModule.providePopupPresenter, which returns it unchanged,
 * and rejects a null result with a NullPointerException.
 */
package com.core.imosys.di2;

import com.core.imosys.ui.popup.PopupPresenter;
import com.core.imosys.ui.popup.PopupView;
import com.core.imosys.ui.popup.PostPopupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupPresenterFactory implements Factory<PopupPresenter<PopupView>> {
    private final ActivityModule module;

    private final Provider<PostPopupPresenter<PopupView>> provider;

    public PopupPresenterFactory(ActivityModule module, Provider<PostPopupPresenter<PopupView>> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public PopupPresenter<PopupView> get() {
        return providePopupPresenter();
    }

    /**
     * The provider is consulted on every call and no instance is kept, so sharing one popup
     * presenter depends on that provider.
     */
    public PopupPresenter<PopupView> providePopupPresenter() {
        return Preconditions.checkNotNull(module.providePopupPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PopupPresenter<PopupView>> create(ActivityModule module, Provider<PostPopupPresenter<PopupView>> provider) {
        return new PopupPresenterFactory(module, provider);
    }
}
