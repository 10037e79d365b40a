/*
 * Realm model of a saved post together with its downloaded files. addTag appends one file and
 * refreshes the cover fields. toInstagramModel copies the record into the plain model that the UI
 * and the clipboard helpers use.
 */
package com.core.imosys.data.db;

import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.network.model.Tag;
import com.core.imosys.data.network.model.UrlModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * One saved post, keyed by its original URL. It stays hidden (isShow false) until its first file
 * has been downloaded; image then points at the first saved file.
 */
public class SavedPost extends RealmObject {

    /**
     * Realm allows only one record for each originalUrl.
     */
    @PrimaryKey
    private String originalUrl;
    private String caption;
    private String tag;
    private String image;
    private boolean isVideo;
    private int count;
    private boolean isShow;
    private long createDate;
    /**
     * The list starts out empty rather than null, so addTag works on a newly built object.
     */
    private List<PostMedia> mediaList = new ArrayList<>();

    public SavedPost() {
    }

    public SavedPost(String originalUrl, String caption, String tag, String image) {
        this.originalUrl = originalUrl;
        this.caption = caption;
        this.tag = tag;
        this.image = image;
        // Only this constructor stamps the creation time; the empty constructor leaves createDate
        // at 0.
        this.createDate = System.currentTimeMillis();
    }

    /**
     * Adds the tag's path and video flag as a new media entry. It then always takes image and
     * isVideo from the first entry, so a later file never replaces the cover.
     */
    public void addTag(Tag tag) {
        mediaList.add(new PostMedia(tag.getPath(), tag.isVideo()));
        image = "file:///" + mediaList.get(0).getUrl();
        isVideo = mediaList.get(0).isVideo();
    }

    public InstagramModel toInstagramModel() {
        ArrayList<UrlModel> urls = new ArrayList<>();
        for (PostMedia media : mediaList) {
            urls.add(new UrlModel(media.getUrl(), media.isVideo()));
        }
        // count and createDate are not carried over; the model's total is set from the media list
        // instead.
        InstagramModel model = new InstagramModel(originalUrl, caption, tag, image, urls, isShow, isVideo);
        // The total equals the number of media entries. For example, three files give 3, and a
        // post without files gives 0.
        model.setTotal(urls.size());
        return model;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<PostMedia> getMediaList() {
        return mediaList;
    }
}
