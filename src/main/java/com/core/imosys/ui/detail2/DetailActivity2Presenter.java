/*
 * Operations the paged detail screen asks of its presenter. Each per-item call takes the
 * zero-based page index, and the Context is used for intents, strings and menus.
 */
package com.core.imosys.ui.detail2;

import android.content.Context;
import android.view.View;

import com.core.imosys.ui.base.Presenter;

/*
 * Interface that defines contract between View and Presenter
 * */

public interface DetailActivity2Presenter<V extends DetailActivity2View> extends Presenter<V> {
    void loadModel(String url);

    void onPageChanged(int currentPage, Context context);

    void shareItem(int currentPage, Context context);

    void repostItem(int currentPage, Context context);

    void showMoreMenu(int currentPage, Context context,View v);

    void refreshModel();

    void checkStoragePermission();
}
