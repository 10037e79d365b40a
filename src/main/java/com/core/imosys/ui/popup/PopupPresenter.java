/*
 * Contract through which the popup screen hands its presenter the fetched post, the page to load,
 * share results and its share, repost, save-all and ad requests, each call receiving the activity
 * it acts on.
 */
package com.core.imosys.ui.popup;

import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.base.Presenter;

public interface PopupPresenter<V extends PopupView> extends Presenter<V> {
    void loadPage(int currentPage, BaseActivity activity);

    void shareFile(BaseActivity activity, String file, boolean isVideo, boolean isRepost);

    void setResponse(InstagramResponse response);

    void shareContent(BaseActivity activity);

    void repostContent(BaseActivity activity);

    void saveAllContent(BaseActivity activity);

    void prepareNativeAds(BaseActivity activity);
}
