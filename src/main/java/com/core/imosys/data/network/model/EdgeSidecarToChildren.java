/*
 * Gson model of a carousel's children; each edge's node carries one item's display URL and video
 * data.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of "edge_sidecar_to_children": one edge per carousel item.
 */
public class EdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}
