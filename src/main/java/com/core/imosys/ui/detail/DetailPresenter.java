package com.core.imosys.ui.detail;

import com.core.imosys.ui.base.Presenter;

/*
 * Interface that defines contract between View and Presenter
 * */

public interface DetailPresenter<V extends DetailView> extends Presenter<V> {
    /**
     * Loads the post stored under the URL and shows it if found.
     */
    void loadModel(String url);
}
