// Stand-in for ExoPlayer's behind-live-window exception.
package com.google.android.exoplayer2.e;

import java.io.IOException;

public class b_2 extends IOException {
}
