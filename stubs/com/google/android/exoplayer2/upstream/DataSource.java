// Stand-in for ExoPlayer's data source type and its factory type.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
