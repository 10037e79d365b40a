/*
 * Demo presenter with no behaviour of its own. Its injectable constructor passes the data manager
 * and the disposable container straight to BasePresenter.
 */
package com.core.imosys.ui.fragement_demo;

import javax.inject.Inject;

import com.core.imosys.data.DataManager;
import com.core.imosys.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public class DemoPresenter<V extends DemoMvpView> extends BasePresenter<V>
        implements DemoMvpPresenter<V> {

    @Inject
    public DemoPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }
}
