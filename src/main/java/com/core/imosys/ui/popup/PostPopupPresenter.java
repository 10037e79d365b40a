/*
 * Shows a fetched post in the popup and acts on its media. setResponse stores the response and
 * counts its children. loadPage records which child is visible and shows its index. shareContent
 * and repostContent use that stored position to pick one media URL and pass it to
 * ProcessRepostIntentService. saveAllContent instead passes the whole response and closes the
 * activity. Until setResponse stores a response, share and repost only show an error toast and the
 * page index shows a child count of 0. Native ads load only when the DataManager reports ads
 * enabled.
 */
package com.core.imosys.ui.popup;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.core.imosys.utils.AppConfig;
import com.core.imosys.utils.AppTracker;
import com.core.imosys.data.DataManager;
import com.core.imosys.data.network.model.EdgeMediaToCaption;
import com.core.imosys.data.network.model.EdgeSidecarToChildren;
import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.data.network.model.ShareData;
import com.core.imosys.service.ProcessRepostIntentService;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.base.BasePresenter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PostPopupPresenter<V extends PopupView> extends BasePresenter<V>
        implements PopupPresenter<V> {

    /**
     * Number of media items in the post: the child edge count for a carousel, otherwise 1. It
     * stays 0 until setResponse stores a response.
     */
    private int childCount = 0;
    /**
     * Zero-based index of the child on screen, written by loadPage and read by processMedia.
     */
    private int position = 0;
    private InstagramResponse response = null;

    @Inject
    public PostPopupPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setResponse(InstagramResponse response) {
        // A null response is ignored, so the earlier response, count and view stay as they were.
        if (response != null) {
            this.response = response;
            EdgeSidecarToChildren edgeSidecarToChildren = null;
            try {
                // Any failure along this chain, such as a null link or an empty page list, leaves
                // the value null, and the post is then counted as a single item.
                edgeSidecarToChildren = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeSidecarToChildren();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (edgeSidecarToChildren == null) {
                // one child
                childCount = 1;

            } else {
                // many children
                childCount = edgeSidecarToChildren.getEdges().size();
            }

            if (getView() != null) {
                getView().showResponse(response);
            }
        }
    }

    @Override
    public void loadPage(int position, BaseActivity activity) {
        this.position = position;
        // The index is shown one-based: position 0 with 3 children gives "1/3".
        String pageIndex = String.valueOf(position + 1) + "/" + String
                .valueOf(childCount);
        if (getView() != null) {
            getView().showPageIndex(pageIndex);
        }
    }

    @Override
    public void shareContent(BaseActivity activity) {
        if (response != null) {
            processMedia(activity, false);
        } else {
            getView().showToast("Error loading data... Try again");
        }
    }

    @Override
    public void repostContent(BaseActivity activity) {
        if (response != null) {
            processMedia(activity, true);
        } else {
            getView().showToast("Error loading data... Try again");
        }
    }

    /**
     * Takes the URL of the child at position, or of the post itself when it has no children, and
     * enqueues it together with the repost flag. Any exception along the way is caught and shown
     * as the error toast. That includes a nonzero position on a post with no children, which fails
     * at the child lookup.
     */
    private void processMedia(BaseActivity activity, boolean isRepost) {
        try {
            EdgeSidecarToChildren edgeSidecarToChildren = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeSidecarToChildren();
            boolean isVideo = false;
            String contentUrl = "";

            // Only position 0 can be a single-media post; any later position must index a child
            // edge.
            if (this.position == 0) {
                //check if one content or carousel content
                if (edgeSidecarToChildren == null) {
                    // single media post
                    isVideo = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getIsVideo();
                    // A video uses its video URL and anything else uses its display URL.
                    contentUrl = (isVideo == false) ? response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getDisplayUrl() : response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getVideoUrl();
                } else {
                    isVideo = edgeSidecarToChildren.getEdges().get(position).getNode().getIsVideo();
                    contentUrl = (isVideo == false) ? edgeSidecarToChildren.getEdges().get(position).getNode().getDisplayUrl() : edgeSidecarToChildren.getEdges().get(position).getNode().getVideoUrl();
                }
            } else {
                isVideo = edgeSidecarToChildren.getEdges().get(position).getNode().getIsVideo();
                contentUrl = (isVideo == false) ? edgeSidecarToChildren.getEdges().get(position).getNode().getDisplayUrl() : edgeSidecarToChildren.getEdges().get(position).getNode().getVideoUrl();
            }

            if (getView() != null) {
                // get view must check null
                getView().showToastRes(R.string.just_copy_to_clip);
            }

            Intent intent = new Intent(activity, ProcessRepostIntentService.class);

            // ShareData carries the chosen URL, the video flag and the repost flag. The repost
            // flag is the only value that differs between shareContent and repostContent.
            ShareData shareData = new ShareData();
            shareData.setUrl(contentUrl);
            shareData.setVideo(isVideo);
            shareData.setRepost(isRepost);

            intent.putExtra("EXTRA_INSTAGRAM_SHARE", shareData);
            ProcessRepostIntentService.enqueue(activity, intent);

        } catch (Exception e) {
            getView().showToast("Error happend. Please try again");
            e.printStackTrace();
        }
    }

    @Override
    public void saveAllContent(BaseActivity activity) {
        Intent intent = new Intent(activity, ProcessRepostIntentService.class);
        // The whole response goes under its own extra key, with no position, so every item is
        // handled in one request.
        intent.putExtra("EXTRA_INSTAGRAM_RESPO", response);
        ProcessRepostIntentService.enqueue(activity, intent);

        // A no-argument Handler binds to the calling thread's looper, so the activity finishes on
        // that thread about 500 ms after the request is enqueued.
        Handler handler = new Handler();
        handler.postDelayed(ActivityFinisher.create(activity), 500);
    }

    @Override
    public void shareFile(BaseActivity activity, String path, boolean isVideo, boolean withCaption) {
        if (withCaption) {
            String caption = "";
            // The caption is the text of the first caption edge, or empty when the post has no
            // caption edges.
            EdgeMediaToCaption edgeMediaToCaption = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeMediaToCaption();
            if (edgeMediaToCaption.getEdges().size() > 0) {
                caption = edgeMediaToCaption.getEdges().get(0).getNode().getText();
            }
            Log.d(AppConfig.TAG, "Caption = " + caption);
            AppTracker.share(activity, isVideo ? "video/*" : "image/jpeg", AppTracker.getFileUri(activity, path), caption);
        } else {
            AppTracker.share(activity, isVideo ? "video/*" : "image/jpeg", AppTracker.getFileUri(activity, path));
        }
    }


    @Override
    public void prepareNativeAds(BaseActivity activity) {
        // No ad request is made unless the DataManager reports ads enabled.
        if (getDataManager().isAdsEnabled()) {
            loadNativeAd(activity);
        }
    }

    private void loadNativeAd(BaseActivity activity) {
        // The ad placement id is read from a string resource.
        NativeAd nativeAd = new NativeAd(activity,
                activity.getString(R.string.facebook_native_ads));

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Load errors are only logged, and the view receives nothing.
                Log.d(AppConfig.TAG, adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                if (getView() != null) {
                    // The ad reaches the view only if a view is still attached when loading
                    // completes.
                    getView().showNativeAd(nativeAd);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
