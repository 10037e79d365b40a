/*
 * Presenter for the list screen: loadModel reads the post for a URL from the DataManager within
 * the same call and hands it to the attached view. A null result leaves the view untouched, so the
 * list stays empty.
 */
package com.core.imosys.ui.detail;

import com.core.imosys.data.DataManager;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.base.BasePresenter;

import javax.inject.Inject;

public class DetailPresenterImpl<V extends DetailView> extends BasePresenter<V> implements DetailPresenter<V> {
    @Inject
    public DetailPresenterImpl(DataManager dataManager, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadModel(String url) {
        InstagramModel model  = getDataManager().getInstagramModel(url);
        if(model != null){
            getView().showInstagramModel(model);
        }
    }
}
