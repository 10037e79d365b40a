// Stand-in for ExoPlayer's media source: the uri it reads (null for sources made of others).
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class MediaSource {

    public final Uri uri;

    public MediaSource(Uri uri) {
        this.uri = uri;
    }
}
