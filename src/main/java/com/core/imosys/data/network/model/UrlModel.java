/*
 * Serializable value that pairs a saved file's path with its video flag.
 * SavedPost.toInstagramModel builds one for each stored media entry.
 */
package com.core.imosys.data.network.model;

import java.io.Serializable;

/**
 * One saved media file of a post: its local path and video flag.
 */
public class UrlModel implements Serializable {

    private String url;
    private boolean is_video;

    public UrlModel(String url, boolean is_video) {
        this.url = url;
        this.is_video = is_video;
    }

    public String getUrl() {
        return url;
    }

    public boolean isIs_video() {
        return is_video;
    }
}
