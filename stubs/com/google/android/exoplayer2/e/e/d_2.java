// Stand-in for ExoPlayer's SmoothStreaming media source; holds its factory a_2.
package com.google.android.exoplayer2.e.e;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.e.o;
import com.google.android.exoplayer2.e.p;

public final class d_2 {

    private d_2() {
    }

    public static class a_2 {

        public a_2(com.google.android.exoplayer2.e.e.a_2.a_3 chunkSourceFactory,
                   com.google.android.exoplayer2.h.g.a_2 manifestDataSourceFactory) {
        }

        // Create a media source.
        public o b(Uri uri, Handler handler, p listener) {
            return new o(uri);
        }
    }
}
