// Stand-in for ExoPlayer's event logger (a media source event listener that logs nothing).
package com.google.android.exoplayer2.i;

import com.google.android.exoplayer2.e.p;
import com.google.android.exoplayer2.g.c_2;

public class f_2 implements p {

    public f_2(c_2 trackSelector) {
    }
}
