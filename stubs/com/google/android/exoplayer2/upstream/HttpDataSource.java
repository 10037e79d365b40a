// Stand-in for ExoPlayer's HTTP data source type and its factory type.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
