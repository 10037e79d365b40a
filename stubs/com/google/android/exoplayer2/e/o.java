// Stand-in for ExoPlayer's media source: the uri it reads (null for sources made of others).
package com.google.android.exoplayer2.e;

import android.net.Uri;

public class o {

    public final Uri a;

    public o(Uri uri) {
        a = uri;
    }
}
