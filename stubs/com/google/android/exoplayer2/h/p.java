// Stand-in for ExoPlayer's default HTTP data source factory (only its constructor is called).
package com.google.android.exoplayer2.h;

public class p implements r.b_2 {

    public p(String userAgent, w<? super g> listener) {
    }
}
