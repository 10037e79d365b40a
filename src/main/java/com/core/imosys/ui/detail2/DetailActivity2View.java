/*
 * Callbacks the paged presenter drives: draw the post, set the page label, read or move the
 * current page, close the screen and request storage permission.
 */
package com.core.imosys.ui.detail2;

import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.base.MvpView;

/*
 * Interface that defines contract between View and Presenter
 * */

public interface DetailActivity2View extends MvpView {
    void showInstagramModel(InstagramModel model);

    void showPageIndex(String indexStr);

    void setCurrentPage(int i);

    void closeScreen();

    int getCurrentPage();

    void requestStoragePermission();
}
