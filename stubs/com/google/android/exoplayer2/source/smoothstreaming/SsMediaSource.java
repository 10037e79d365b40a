// Stand-in for ExoPlayer's SmoothStreaming media source; holds its factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SsMediaSource {

    private SsMediaSource() {
    }

    public static class Factory {

        public Factory(DefaultSsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener) {
            // Ignores handler and listener and fetches no manifest, unlike ExoPlayer.
            return new MediaSource(uri);
        }
    }
}
