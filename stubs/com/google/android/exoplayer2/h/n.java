// Stand-in for ExoPlayer's default data source factory (local and HTTP reads; only its constructor is called).
package com.google.android.exoplayer2.h;

import android.content.Context;

public class n implements g.a_2 {

    public n(Context context, w<? super g> listener, g.a_2 baseDataSourceFactory) {
    }
}
