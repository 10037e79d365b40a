/*
 * Gson model of the page's entry data, through which the parser reaches the post. It is a list
 * because Gson maps the JSON array directly.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of "entry_data". The list is null when the page has no "PostPage" key.
 */
public class EntryData implements Serializable {

    @SerializedName("PostPage")
    private List<PostPage> postPage;

    public List<PostPage> getPostPage() {
        return postPage;
    }
}
