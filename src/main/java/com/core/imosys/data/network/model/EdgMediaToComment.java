/*
 * Gson model of a post's comment block. Its list stays null when the JSON has no edges key.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of "edge_media_to_comment". Its edges are read as nodes directly, each with its own
 * "text".
 */
public class EdgMediaToComment implements Serializable {

    @SerializedName("edges")
    private List<Node> edges;

    public List<Node> getEdges() {
        return edges;
    }
}
