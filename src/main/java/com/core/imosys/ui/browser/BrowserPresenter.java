/*
 * Presenter for the browser screen with no behaviour of its own: it passes the injected
 * DataManager and CompositeDisposable up to BasePresenter, and its @Inject constructor lets Dagger
 * build it.
 */
package com.core.imosys.ui.browser;

import javax.inject.Inject;

import com.core.imosys.data.DataManager;
import com.core.imosys.ui.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;

public class BrowserPresenter<V extends BrowserMvpView> extends BasePresenter<V>
        implements BrowserMvpPresenter<V> {

    @Inject
    public BrowserPresenter(DataManager mDataManager,
                            CompositeDisposable mCompositeDisposable) {
        super(mDataManager, mCompositeDisposable);
    }

}
