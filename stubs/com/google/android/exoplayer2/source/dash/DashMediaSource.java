// Stand-in for ExoPlayer's DASH media source; holds its factory.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource {

    private DashMediaSource() {
    }

    public static class Factory {

        public Factory(DefaultDashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
        }

        public MediaSource createMediaSource(Uri uri, Handler handler, MediaSourceEventListener listener) {
            // Ignores handler and listener and fetches no manifest, unlike ExoPlayer.
            return new MediaSource(uri);
        }
    }
}
