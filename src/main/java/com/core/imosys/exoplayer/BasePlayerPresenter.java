package com.core.imosys.exoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.core.imosys.data.DataManager;
import com.core.imosys.data.db.SavedPost;
import com.core.imosys.ui.base.BasePresenter;
import com.core.imosys.utils.AppTracker;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class BasePlayerPresenter<V extends PlayerView2> extends BasePresenter<V> implements PlayerPresenter<V> {

    /**
     * Stays null until setVideoData runs, so the tag share and every menu action depend on that
     * call coming first.
     */
    private SavedPost videoData;
    private String videoUrl;

    @Inject
    public BasePlayerPresenter(DataManager dataManager, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setVideoData(String id, String url) {
        // Fetched from the data manager for the given id; the url is kept separately because one
        // post can hold several media urls.
        videoData = getDataManager().getSavedPost(id);
        videoUrl = url;
    }

    @Override
    public void shareVideo(Context context) {
        AppTracker.share(context, "video/*", AppTracker.getFileUri(context, videoUrl));
    }

    @Override
    public void shareVideoWithTag(Context context) {
        // Same share as above, with the caption added as extra text.
        AppTracker.share(context, "video/*", AppTracker.getFileUri(context, videoUrl), videoData.getCaption());
    }

    @Override
    public void showOptionsMenu(Context context, View rvOption) {
        PopupMenu menu = new PopupMenu(context, rvOption);
        // Returning true marks a click as handled; the default branch returns false, so unknown
        // items fall through to the platform.
        menu.setOnMenuItemClickListener(item -> {
            boolean result = true;
            switch (item.getItemId()) {

                case R.id.pop_action_copyall:
                    AppTracker.copyPostToClipboard(context, videoData);
                    getView().showToastRes(R.string.just_copy_to_clip);
                    break;

                case R.id.pop_action_delete:
                    // Deletes only this video's url under the post's original url, then tells the
                    // view.
                    getDataManager().deleteMediaUrl(videoData.getOriginalUrl(), videoUrl);
                    getView().onVideoDeleted();
                    break;

                case R.id.pop_action_copytag:
                    // An empty caption and a caption with no hashtags get different toasts, so the
                    // two checks stay separate.
                    if (!TextUtils.isEmpty(videoData.getCaption())) {
                        String tag = AppTracker.extractHashtags(videoData.getCaption());
                        if (!TextUtils.isEmpty(tag)) {
                            AppTracker.copyToClipboard(tag, context);
                            getView().showToastRes(R.string.just_copy_to_clip);
                        } else {
                            getView().showToastRes(R.string.no_tag_copy);
                        }
                    } else {
                        getView().showToastRes(R.string.no_content_to_copy);
                    }
                    break;

                default:
                    result = false;
                    break;
            }

            return result;
        });
        // The listener is set and the menu inflated before show, so the first click is already
        // routed.
        menu.inflate(R.menu.item_sub_menu);
        menu.show();
    }
}
