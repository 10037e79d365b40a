// Stand-in for ExoPlayer's HLS media source; holds its factory.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener) {
            // Ignores handler and listener and loads no playlist, unlike ExoPlayer.
            return new MediaSource(uri);
        }
    }
}
