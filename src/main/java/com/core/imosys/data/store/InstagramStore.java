/*
 * Storage contract for saved posts looked up by their original post URL, plus two stored ad flags
 * and access to the underlying Realm.
 */
package com.core.imosys.data.store;

import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.model.InstagramModel;

import io.realm.Realm;

import java.util.ArrayList;

public interface InstagramStore {

    Realm getRealm();

    SavedPost findPost(String originalUrl);
    void deletePost(String originalUrl);
    ArrayList<InstagramModel> getAllPosts();
    InstagramModel findInstagramModel(String originalUrl);
    void removeMedia(String originalUrl, String mediaUrl);
    void deletePosts(ArrayList<String> originalUrls);
    boolean isShowAd();
    void setShowAd(boolean isAdShow);
    boolean isAdDismissed();
    void setAdDismissed(boolean dismissed);
}
