/*
 * Holds the attached view, the DataManager and a CompositeDisposable for presenters created by
 * injection. attachView and detachView bracket the view's lifetime, and getView returns null
 * outside it.
 */
package com.core.imosys.ui.base;

import javax.inject.Inject;

import com.core.imosys.data.DataManager;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends MvpView> implements Presenter<V> {

    private final DataManager dataManager;
    private final CompositeDisposable compositeDisposable;
    private V view;

    @Inject
    public BasePresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Disposing cancels every subscription added so far; anything added to this same container
        // afterwards is disposed at once.
        compositeDisposable.dispose();
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void setActivity(BaseActivity activity) {

    }
}
