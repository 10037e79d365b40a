// Stand-in for ExoPlayer's DASH media source; holds its factory c_2.
package com.google.android.exoplayer2.e.c;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.e.o;
import com.google.android.exoplayer2.e.p;

public final class d_2 {

    private d_2() {
    }

    public static class c_2 {

        public c_2(g.a_2 chunkSourceFactory, com.google.android.exoplayer2.h.g.a_2 manifestDataSourceFactory) {
        }

        // Create a media source.
        public o b(Uri uri, Handler handler, p listener) {
            return new o(uri);
        }
    }
}
