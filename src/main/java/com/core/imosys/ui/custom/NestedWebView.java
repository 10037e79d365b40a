/*
 * A WebView that acts as a nested-scrolling child, so a scrolling parent can take part in vertical
 * drags over it. On each move it first offers the drag to the parent, then passes the touch to the
 * WebView with its y shifted, then reports a leftover distance to the parent. The nested-scroll
 * interface methods all forward to one NestedScrollingChildHelper. nestedOffsetY builds up how far
 * the view has moved on screen during a gesture, so that later events stay in one coordinate
 * frame.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedWebView extends WebView implements NestedScrollingChild {

    /**
     * Raw y of the previous event, adjusted whenever the view moves on screen so that deltas stay
     * relative to the finger.
     */
    private int lastMotionY;
    /**
     * Filled by the helper with the view's x and y shift in the window caused by the parent's
     * scroll.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Filled by the helper with how much of the offered x and y distance the parent took.
     */
    private final int[] scrollConsumed = new int[2];
    private int nestedOffsetY;
    /**
     * Created in the three-argument constructor, which the other two call, so it exists before any
     * override below runs.
     */
    private NestedScrollingChildHelper childHelper;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        // The helper must be set before the next line, because setNestedScrollingEnabled forwards
        // to it.
        childHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean returnValue = false;

        // A copy is worked on so that offsetting does not change the caller's event. It is
        // recycled before returning.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(trackedEvent);

        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated shift.
            nestedOffsetY = 0;
        }

        // y is read before the shift is applied, so lastMotionY and deltaY use raw coordinates.
        final int y = (int) trackedEvent.getY();
        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:{

                returnValue = super.onTouchEvent(trackedEvent);
                lastMotionY = y;
                // 2 = vertical scroll axis
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            }

            case MotionEvent.ACTION_MOVE:{

                // Positive when the finger moves up. For example, a last y of 400 and a y of 370
                // give 30.
                int deltaY = lastMotionY - y;

                // If the parent takes 10 of those 30, 20 remain. The event and lastMotionY are
                // then moved by the view's own shift so the WebView does not see a jump.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    lastMotionY = y - scrollOffset[1];
                    trackedEvent.offsetLocation(0, -scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                returnValue = super.onTouchEvent(trackedEvent);

                // Passes deltaY as the unconsumed distance, and applies any further window shift
                // as before.
                if (dispatchNestedScroll(0, scrollOffset[1], 0, deltaY, scrollOffset)) {
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                    lastMotionY -= scrollOffset[1];
                }

                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:{

                returnValue = super.onTouchEvent(trackedEvent);
                // Ends the nested scroll started on ACTION_DOWN, for both lift and cancel.
                stopNestedScroll();
                break;
            }

            default:
                break;

        }

        trackedEvent.recycle();
        return returnValue;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Every nested-scroll method from here down forwards to the helper, which tracks the
        // current parent and the enabled state.
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed,
                                        int dyConsumed,
                                        int dxUnconsumed,
                                        int dyUnconsumed,
                                        int[] offsetInWindow) {

        return childHelper.dispatchNestedScroll(dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx,
                                           int dy,
                                           int[] consumed,
                                           int[] offsetInWindow) {

        return childHelper.dispatchNestedPreScroll(dx,
                dy,
                consumed,
                offsetInWindow);

    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
