/*
 * Player presenter contract: set the post id and video url first, then share the file or open the
 * options menu anchored on a view.
 */
package com.core.imosys.exoplayer;

import android.content.Context;
import android.view.View;

import com.core.imosys.ui.base.Presenter;

public interface PlayerPresenter<V extends PlayerView2> extends Presenter<V> {

    void setVideoData(String id, String url);

    void shareVideo(Context context);

    void shareVideoWithTag(Context context);

    void showOptionsMenu(Context context, View view);
}
