/*
 * Gson model of a post's media and text. The caption, comment and carousel blocks are each null
 * when their key is absent.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of "shortcode_media", the post itself. The sidecar is null for a single-media post.
 */
public class ShortcodeMedia implements Serializable {

    @SerializedName("edge_media_to_caption")
    private EdgeMediaToCaption edgeMediaToCaption;
    @SerializedName("display_url")
    private String displayUrl;
    /**
     * This stays false when the key is absent, which marks the media as an image.
     */
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("edge_media_to_comment")
    private EdgMediaToComment edgeMediaToComment;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edgeSidecarToChildren;

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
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

    /**
     * The getter keeps the JSON key's spelling while the field itself uses camel case; both refer
     * to the comment block.
     */
    public EdgMediaToComment getEdge_media_to_comment() {
        return edgeMediaToComment;
    }

    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }
}
