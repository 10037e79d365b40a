// Stand-in for ExoPlayer's playback exception: a holds the type (0 source, 1 renderer), a()/b() the cause.
package com.google.android.exoplayer2;

public class h_2 extends Exception {

    public final int a;

    public h_2(int type, Exception cause) {
        super(cause);
        a = type;
    }

    public Throwable a() {
        return getCause();
    }

    public Exception b() {
        return (Exception) getCause();
    }
}
