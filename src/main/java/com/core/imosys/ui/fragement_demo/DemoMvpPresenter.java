/*
 * Presenter contract for the demo screen, adding nothing beyond the base Presenter.
 */
package com.core.imosys.ui.fragement_demo;

import com.core.imosys.ui.base.Presenter;

public interface DemoMvpPresenter<V extends DemoMvpView> extends Presenter<V> {


}
