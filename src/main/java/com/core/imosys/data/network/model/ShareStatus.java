/*
 * Serializable record of one share action: the file string, whether it is a video, an int status
 * and whether the share is a repost. It only stores these values; nothing here interprets status.
 */
package com.core.imosys.data.network.model;

import java.io.Serializable;

public class ShareStatus implements Serializable {

    private String file;
    private boolean isVideo;
    private int status;
    private boolean isRepost;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isRepost() {
        return isRepost;
    }

    public void setRepost(boolean repost) {
        isRepost = repost;
    }
}
