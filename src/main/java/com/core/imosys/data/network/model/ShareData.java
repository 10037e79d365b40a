/*
 * Plain serializable value that is filled through setters. It can travel in an Intent extra, and
 * the repost flag tells a repost apart from a plain share of the same media.
 */
package com.core.imosys.data.network.model;

import java.io.Serializable;

/**
 * One media item the popup asks the service to download for sharing or reposting.
 */
public class ShareData implements Serializable {

    private String url;
    private boolean isVideo;
    private boolean isRepost;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isRepost() {
        return isRepost;
    }

    public void setRepost(boolean repost) {
        isRepost = repost;
    }
}
