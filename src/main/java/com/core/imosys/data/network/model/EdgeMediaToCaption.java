/*
 * Gson model of a post's caption block. The edges list is null when the key is missing and may be
 * empty.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of "edge_media_to_caption"; the caption is the first edge's node text.
 */
public class EdgeMediaToCaption implements Serializable {

    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
