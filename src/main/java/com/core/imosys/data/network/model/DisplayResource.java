/*
 * Gson-mapped holder for a display resource: a source string plus a configured width and height,
 * read from the JSON keys src, config_width and config_height, and Serializable so it can be
 * passed whole.
 */
package com.core.imosys.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayResource implements Serializable {
    @SerializedName("src")
    private String src;
    @SerializedName("config_width")
    private int configWidth;
    @SerializedName("config_height")
    private int configHeight;

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getConfigWidth() {
        return configWidth;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setConfigWidth(Integer configWidth) {
        this.configWidth = configWidth;
    }

    public int getConfigHeight() {
        return configHeight;
    }

    public void setConfigHeight(Integer configHeight) {
        this.configHeight = configHeight;
    }
}
