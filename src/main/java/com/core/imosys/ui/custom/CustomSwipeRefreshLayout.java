/*
 * A SwipeRefreshLayout whose check for whether its content can still scroll up can be supplied by
 * a callback. That check decides whether a downward pull starts a refresh, and without a callback
 * the base class check is used.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private CanChildScrollUpCallback canChildScrollUpCallback;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUpCallback(CanChildScrollUpCallback canChildScrollUpCallback) {
        this.canChildScrollUpCallback = canChildScrollUpCallback;
    }

    @Override
    public boolean canChildScrollUp() {
        // Passing null to the setter restores the base class check.
        return canChildScrollUpCallback != null ? canChildScrollUpCallback.canChildScrollUp() : super.canChildScrollUp();
    }

    public interface CanChildScrollUpCallback {
        boolean canChildScrollUp();
    }

}
