// Stand-in for ExoPlayer's ads loader type: b() releases it.
package com.google.android.exoplayer2.e.a;

public interface b_2 {
    void b();
}
