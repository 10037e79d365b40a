// Stand-in for ExoPlayer's media codec util; holds its decoder-query exception b_2.
package com.google.android.exoplayer2.d;

public final class d_2 {

    private d_2() {
    }

    public static class b_2 extends Exception {
    }
}
