// Stand-in for ExoPlayer's concatenating media source: several sources played one after another.
package com.google.android.exoplayer2.e;

public class g extends o {

    public final o[] b;

    public g(o... sources) {
        super(null);
        b = sources;
    }
}
