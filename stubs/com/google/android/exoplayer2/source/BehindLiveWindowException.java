// Stand-in for ExoPlayer's behind-live-window exception.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public class BehindLiveWindowException extends IOException {
}
