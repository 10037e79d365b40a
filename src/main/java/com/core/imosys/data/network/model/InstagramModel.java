/*
 * Plain view model for one downloadable post: its source URL, caption, tag, thumbnail, media URL
 * list, and flags for visibility, video type and selection. One constructor takes a ready URL
 * list. The other takes a total count and leaves the list empty. Both start with isCheck false.
 * After construction the URL list is only appended to through setmUrls and is never replaced.
 */
package com.core.imosys.data.network.model;

import java.util.ArrayList;
import java.util.List;

public class InstagramModel {

    private String originalUrl;
    private String caption;
    private String tag;
    private String thumbnail;
    private boolean isShow;
    /**
     * Starts as a fresh empty list. The first constructor replaces it with the caller's list
     * object itself, so later additions land in that same list.
     */
    private ArrayList<UrlModel> mUrls = new ArrayList<>();
    private boolean isVideo;
    private boolean isCheck;
    /**
     * Set only by the second constructor or by setTotal; the first constructor leaves it at 0.
     */
    private int total;

    public InstagramModel(String originalUrl, String caption, String tag, String thumbnail, ArrayList<UrlModel> mUrls, boolean show,boolean isVideo) {
        this.originalUrl = originalUrl;
        this.caption = caption;
        this.tag = tag;
        this.thumbnail = thumbnail;
        this.mUrls = mUrls;
        this.isShow = show;
        this.isVideo = isVideo;
        this.isCheck = false;
    }
    public InstagramModel(String originalUrl, String caption, String tag, String thumbnail, boolean show, int total, boolean isVideo) {
        this.originalUrl = originalUrl;
        this.caption = caption;
        this.tag = tag;
        this.thumbnail = thumbnail;
        this.isShow = show;
        this.total = total;
        this.isVideo = isVideo;
        this.isCheck = false;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<UrlModel> getmUrls() {
        return mUrls;
    }

    /**
     * Appends rather than replaces: with two URLs held and three passed, the list holds five
     * afterwards.
     */
    public void setmUrls(List<UrlModel> lstOriginalURl) {
        this.mUrls.addAll(lstOriginalURl);
    }

    public void setmUrls(ArrayList<UrlModel> lstOriginalURl) {
        this.mUrls.addAll(lstOriginalURl);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
