/*
 * Realm-backed store for saved posts and ad state. The constructor opens the "insta.realm" file
 * and keeps that one Realm for the store's life; Realm instances are tied to the thread that
 * opened them, so every method must run on that thread. Posts are SavedPost rows found by
 * originalUrl: savePost creates one from a parsed response, addTag marks it shown and raises its
 * count, getAllPosts lists the shown ones, and removeMedia or deletePost remove them. Ad flags
 * live in a single AdState row that isShowAd or isAdDismissed create when it is missing. Write
 * failures are printed and swallowed, so callers get no error.
 */
package com.core.imosys.data.store;

import android.content.Context;
import android.text.TextUtils;

import com.core.imosys.data.db.AdState;
import com.core.imosys.data.db.PostMedia;
import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.model.EdgMediaToComment;
import com.core.imosys.data.network.model.EdgeMediaToCaption;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.data.network.model.Node;
import com.core.imosys.data.network.model.Tag;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RealmInstagramStore implements InstagramStore {

    private final Realm realm;

    @Inject
    public RealmInstagramStore(Context context) {
        Realm.init(context);
        // Changing the stored classes requires raising schemaVersion with a migration, or opening
        // the file fails.
        RealmConfiguration config = new RealmConfiguration.Builder().name("insta.realm").schemaVersion(1L).build();
        // Makes Realm.getDefaultInstance() anywhere else open this same file.
        Realm.setDefaultConfiguration(config);
        realm = Realm.getInstance(config);
    }


    public static RealmInstagramStore create(Context context) {
        return new RealmInstagramStore(context);
    }

    @Override
    public Realm getRealm() {
        return this.realm;
    }


    /**
     * Reads only the first post page of the response; a null anywhere along that chain throws
     * inside the transaction, the transaction is cancelled and nothing is saved.
     */
    public void savePost(InstagramResponse instagramResponse, String postUrl) {


        try {

            realm.executeTransaction(realm ->
            {
                EdgeMediaToCaption edgeMediaToCaption = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeMediaToCaption();

                // An empty caption list gives an empty caption string rather than an error.
                String text = edgeMediaToCaption.getEdges().size() > 0 ? edgeMediaToCaption.getEdges().get(0).getNode().getText() : "";

                String displayUrl = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getDisplayUrl();

                boolean isVideo = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getIsVideo();

                EdgMediaToComment edmEdgMediaToComment = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdge_media_to_comment();
                // Use the first comment that contains a hashtag.
                String hash = "";
                if (edmEdgMediaToComment != null) {
                    for (Node node : edmEdgMediaToComment.getEdges()) {
                        if (!TextUtils.isEmpty(node.getText()) && node.getText().contains("#")) {
                            hash = node.getText();
                            break;
                        }
                    }
                }


                // postUrl becomes the originalUrl that every later lookup in this class uses.
                SavedPost post = new SavedPost(postUrl, text, hash, displayUrl);

                post.setVideo(isVideo);

                realm.insertOrUpdate(post);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Needs a post already saved under the tag's original URL; if none exists, the call on null
     * throws, the transaction is cancelled and only a stack trace results.
     */
    public void addTag(Tag tag) {
        try {
            realm.executeTransaction(realm -> {

                SavedPost post = realm.where(SavedPost.class).equalTo("originalUrl", tag.getOriginalUrl()).findFirst();
                assert post != null;
                // Marking the post shown is what makes it appear in getAllPosts and isSaved.
                // Example: a post with count 2 has count 3 after one addTag.
                post.setShow(true);
                post.setCount(post.getCount() + 1);

                post.addTag(tag);
                realm.insertOrUpdate(post);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public ArrayList<InstagramModel> getAllPosts() {

        // Only shown posts, newest createDate first; returns an empty list when there are none.
        RealmResults<SavedPost> cursor = realm.where(SavedPost.class).equalTo("isShow", true).findAll().sort("createDate", Sort.DESCENDING);
        ArrayList<InstagramModel> posts = new ArrayList<>();
        for (SavedPost post : cursor) {
            posts.add(post.toInstagramModel());
        }

        return posts;

    }

    /**
     * A row that exists but is not marked shown counts as not saved.
     */
    public boolean isSaved(String originalUrl) {
        SavedPost post = realm.where(SavedPost.class).equalTo("originalUrl", originalUrl).findFirst();
        if (post != null) {
            return post.isShow();
        }

        return false;
    }

    @Override
    public SavedPost findPost(String originalUrl) {
        // Returns the live Realm object or null; it is valid only on this store's thread.
        return realm.where(SavedPost.class).equalTo("originalUrl", originalUrl).findFirst();
    }


    @Override
    public void deletePost(String originalUrl) {
        try {
            realm.executeTransaction(realm -> {
                SavedPost post = realm.where(SavedPost.class).equalTo("originalUrl", originalUrl).findFirst();
                if (post != null) {
                    post.deleteFromRealm();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public InstagramModel findInstagramModel(String originalUrl) {
        SavedPost post = realm.where(SavedPost.class).equalTo("originalUrl", originalUrl).findFirst();
        return post != null ? post.toInstagramModel() : null;
    }

    // Removes one media file from a post; the post is deleted once it has no media left.
    @Override
    public void removeMedia(String originalUrl, String mediaUrl) {
        try {
            realm.executeTransaction(realm -> {
                // This queries this.realm, the same instance the transaction runs on.
                SavedPost post = this.realm.where(SavedPost.class).equalTo("originalUrl", originalUrl).findFirst();
                if (post != null) {
                    // Only the first media with a matching URL is removed, and count drops by one
                    // for it; an unmatched URL changes nothing in the list.
                    for (PostMedia media : post.getMediaList()) {
                        if (media.getUrl().equals(mediaUrl)) {
                            post.setCount(post.getCount() - 1);
                            post.getMediaList().remove(media);
                            // Stopping right after the removal avoids continuing to iterate a list
                            // that was just changed.
                            break;
                        }
                    }
                    if (post.getMediaList() == null || post.getMediaList().size() == 0) {
                        post.deleteFromRealm();
                    } else {
                        assert post.getMediaList().get(0) != null;
                        post.setImage("file:///" + post.getMediaList().get(0).getUrl());
                        assert post.getMediaList().get(0) != null;
                        post.setVideo(post.getMediaList().get(0).isVideo());
                        realm.insertOrUpdate(post);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deletePosts(ArrayList<String> originalUrls) {
        try {
            realm.executeTransaction(realm -> {
                // All deletions share one transaction: unknown URLs are skipped, and an exception
                // cancels the whole batch so nothing is deleted.
                for (String item : originalUrls) {
                    SavedPost post = this.realm.where(SavedPost.class).equalTo("originalUrl", item).findFirst();
                    if (post != null) {
                        post.deleteFromRealm();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean isShowAd() {

        // Defaults to true; when no AdState row exists one is created with its default values and
        // true is returned without reading it.
        boolean value = true;

        try {
            AdState adState = realm.where(AdState.class).findFirst();
            if (adState == null) {
                // Creating the row here is what lets setShowAd and setAdDismissed later find one.
                realm.executeTransaction(realm -> realm.insertOrUpdate(new AdState()));
            } else {
                value = adState.isShow();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    @Override
    public void setShowAd(boolean isAdShow) {
        try {
            // The row is read before the transaction and must already exist; if it is missing, the
            // failure is caught and only printed.
            AdState adState = realm.where(AdState.class).findFirst();
            realm.executeTransaction(realm -> {

                assert adState != null;
                adState.setShow(isAdShow);

                realm.insertOrUpdate(adState);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdDismissed() {
        // Defaults to false, also when the AdState row has just been created.
        boolean value = false;
        try {
            AdState adState = realm.where(AdState.class).findFirst();

            if (adState == null) {
                realm.executeTransaction(realm -> realm.insertOrUpdate(new AdState()));
            } else {
                value = adState.isDismissed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void setAdDismissed(boolean dismissed) {
        try {
            // Same precondition as setShowAd: isShowAd or isAdDismissed must have created the
            // AdState row first.
            AdState adState = realm.where(AdState.class).findFirst();
            realm.executeTransaction(realm -> {
                assert adState != null;
                adState.setDismissed(dismissed);
                realm.insertOrUpdate(adState);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
