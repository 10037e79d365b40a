/*
 * Presenter contract for the browser screen, adding nothing to Presenter beyond binding it to
 * BrowserMvpView.
 */
package com.core.imosys.ui.browser;

import com.core.imosys.ui.base.Presenter;

public interface BrowserMvpPresenter<V extends BrowserMvpView> extends Presenter<V> {

}
