// Stand-in for ExoPlayer's media codec renderer; holds its decoder-initialization exception a_2
// (c = decoder name, b = secure decoder required).
package com.google.android.exoplayer2.d;

public final class b_2 {

    private b_2() {
    }

    public static class a_2 extends Exception {

        public final String c;
        public final boolean b;

        public a_2(String message, Throwable cause, String decoderName, boolean secureDecoderRequired) {
            super(message, cause);
            c = decoderName;
            b = secureDecoderRequired;
        }
    }
}
