/*
 * View side of the player screen; the presenter calls onVideoDeleted after it removes the video's
 * media.
 */
package com.core.imosys.exoplayer;

import com.core.imosys.ui.base.MvpView;

public interface PlayerView2 extends MvpView {

    void onVideoDeleted();
}
