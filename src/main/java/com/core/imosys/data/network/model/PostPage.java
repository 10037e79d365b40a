/*
 * Gson model of one post page entry, holding the graphql object that leads to the post.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one "PostPage" entry.
 */
public class PostPage implements Serializable {

    @SerializedName("graphql")
    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }
}
