/*
 * Serializable value for one download job. The constructor fixes the post link, the target path
 * and the kind of file.
 */
package com.core.imosys.data.network.model;

import java.io.Serializable;

/**
 * One file to download for a post: the post's original URL, the local path, the video flag and the
 * media URL to fetch.
 */
public class Tag implements Serializable {

    private String originalUrl;
    private String path;
    private boolean isVideo;
    /**
     * The media URL is not set by the constructor; it stays null until setUrl is called, so it
     * must be set before a download uses it.
     */
    private String url;

    public Tag(String originalUrl, String path, boolean isVideo) {
        this.originalUrl = originalUrl;
        this.path = path;
        this.isVideo = isVideo;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
