/*
 * Declares the data operations the presenters and the application use. Posts are keyed everywhere
 * by their original URL: the lookups, downloadPost and deleteItems take it, and deleteMediaUrl
 * also names the one file to drop from that post.
 */
package com.core.imosys.data;

import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.model.InstagramModel;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * What the presenters and the application read and change: saved posts, ad and pro state, the
 * rate dialog counters and the auto-download switch.
 */
public interface DataManager {

    /**
     * The store's Realm; listeners added to it hear of every committed change.
     */
    Realm getRealm();

    ArrayList<InstagramModel> getItems();

    InstagramModel getInstagramModel(String originalUrl);

    SavedPost getSavedPost(String originalUrl);

    void downloadPost(String originalUrl);

    void deleteItems(ArrayList<String> originalUrls);

    void deleteMediaUrl(String originalUrl, String mediaUrl);

    boolean isAdsEnabled();

    void setAdsEnabled(boolean enabled);

    boolean isProUser();

    void setProUser(boolean proUser);

    boolean isDontAgain();

    boolean shouldShowRateDialog();

    /**
     * In DataSource this resets the open count, so shouldShowRateDialog turns false until the
     * count reaches its limit again.
     */
    void markRateDialogShown();

    void markDontAgain();

    void incrementOpenCount();

    boolean getAutoDownload();

    void setAutoDownload(boolean autoDownload);

    boolean shouldRequestStoragePermission();

    String getDeviceId();
}
