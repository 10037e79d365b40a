package com.core.imosys.ui.detail;

import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.base.MvpView;

/*
 * Interface that defines contract between View and Presenter
 * */

public interface DetailView extends MvpView {
    /**
     * Receives a non-null model; the presenter skips this call when nothing is found.
     */
    void showInstagramModel(InstagramModel model);
}
