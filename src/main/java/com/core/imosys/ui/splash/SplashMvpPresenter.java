/*
 * Presenter contract for the splash screen, with nothing added to Presenter.
 */
package com.core.imosys.ui.splash;

import com.core.imosys.ui.base.Presenter;

public interface SplashMvpPresenter<V extends SplashMvpView> extends Presenter<V> {

}
