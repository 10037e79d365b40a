/*
 * Realm model kept in SavedPost's mediaList. The empty constructor is there because Realm needs
 * one to build objects, and the other sets both fields once.
 */
package com.core.imosys.data.db;

import io.realm.RealmObject;

/**
 * One downloaded file of a saved post: its local path and video flag.
 */
public class PostMedia extends RealmObject {

    private String url;
    private boolean isVideo;

    public PostMedia() {
    }

    public PostMedia(String url, boolean isVideo) {
        this.url = url;
        this.isVideo = isVideo;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVideo() {
        return isVideo;
    }
}
