/*
 * Gson model shared by caption, comment and carousel entries. Fields that are absent from a given
 * JSON node stay at their defaults: null for strings and false for the flag.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of a "node": caption and comment nodes carry text, carousel nodes carry media.
 */
public class Node implements Serializable {

    @SerializedName("text")
    private String text;
    @SerializedName("display_url")
    private String displayUrl;
    /**
     * A missing is_video key leaves the flag false, so the node is read as an image.
     */
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("video_url")
    private String videoUrl;

    public String getText() {
        return text;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
