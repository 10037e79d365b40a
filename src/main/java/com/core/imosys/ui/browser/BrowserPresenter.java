package com.core.imosys.ui.browser;

import javax.inject.Inject;

import com.core.imosys.data.DataManager;
import com.core.imosys.ui.base.BasePresenter;
import io.b.a.a_2;

/**
 * Adds nothing to BasePresenter; the constructor only forwards its two dependencies.
 */
public class BrowserPresenter<V extends BrowserMvpView> extends BasePresenter<V>
        implements BrowserMvpPresenter<V> {

    @Inject
    public BrowserPresenter(DataManager mDataManager,
                            a_2 mSchedulerProvider) {
        super(mDataManager, mSchedulerProvider);
    }

}
