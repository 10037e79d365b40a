/*
 * Gson model of the top of the page data, which leads to entry_data and through it to the post.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the page's window._sharedData object. originalUrl is not in the page; the service
 * sets it after parsing.
 */
public class InstagramResponse implements Serializable {

    @SerializedName("entry_data")
    private EntryData entryData;

    private String originalUrl;

    public EntryData getEntryData() {
        return entryData;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
