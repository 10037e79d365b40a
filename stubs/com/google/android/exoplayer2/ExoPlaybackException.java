// Stand-in for ExoPlayer's playback exception: type says where it came from, the getters give the cause.
package com.google.android.exoplayer2;

import java.io.IOException;

public class ExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;

    public final int type;

    public ExoPlaybackException(int type, Exception cause) {
        super(cause);
        this.type = type;
    }

    public IOException getSourceException() {
        // No type check here; ExoPlayer's getter first checks that type is TYPE_SOURCE.
        return (IOException) getCause();
    }

    public Exception getRendererException() {
        return (Exception) getCause();
    }
}
