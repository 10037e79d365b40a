/*
 * A FrameLayout that lets the base class measure first, then keeps one measured side and sets the
 * other to that side times a stored ratio. Every constructor reads the mode and ratio from
 * attributes, defaulting to mode 1 (size by width) and ratio 1. Mode 2 derives both mode and ratio
 * from the first usable measurement, then behaves as mode 0 or 1. Both setters request a new
 * layout so the next measure pass uses the new values.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.core.res.Styleables;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public class AspectRatioFrameLayout extends FrameLayout {

    private static final String tag = AspectRatioImageView.class.getSimpleName();

    // 0 = size by height, 2 = choose by orientation, anything else = size by width
    private int aspect;
    /**
     * Multiplier applied to the side that drives sizing: height = width × ratio in width mode,
     * width = height × ratio in height mode.
     */
    private float aspectRatio;


    public AspectRatioFrameLayout(final Context context) {

        super(context);
        loadAttributes(null);

    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs) {

        super(context, attrs);
        loadAttributes(attrs);

    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);

    }

    public AspectRatioFrameLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {

        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs);

    }

    private void loadAttributes(final AttributeSet attrs) {

        final TypedArray array = getContext()
                .obtainStyledAttributes(attrs, Styleables.AspectRatioFrameLayoutStyleable.AspectRatioFrameLayout);

        try {
            // Indexes 0 and 1 are positions in the styleable array. The defaults, mode 1 and ratio
            // 1f, give a square sized from the width.
            this.aspect = array.getInt(0, 1);
            this.aspectRatio = array.getFloat(1, 1f);
        } finally {
            // The TypedArray must be recycled once read, even if a read throws, so the values are
            // copied into fields first.
            array.recycle();
        }

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // The base measure must run first, because the switch below reads getMeasuredWidth and
        // getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int measuredHeight = getMeasuredHeight();
        final int measuredWidth = getMeasuredWidth();

        switch (aspect){

            default:{
                setMeasuredDimensionByWidth(measuredWidth);
                break;
            }

            case 0:{
                setMeasuredDimensionByHeight(measuredHeight);
                break;
            }

            // Mode 2 settles on the first measure with a nonzero smaller side. It rewrites aspect
            // to 0 or 1 and keeps the measured shape as the ratio, so 500 x 300 sizes by width at
            // 0.6. Later passes use that fixed mode. Equal sides take the width branch.
            case 2:{
                // When the smaller side is 0, no branch calls setMeasuredDimension, so the base
                // class's size stands and mode 2 is tried again on the next pass.
                if (measuredHeight > measuredWidth){
                    if (measuredWidth != 0){
                        aspect = 0;
                        aspectRatio = (float) measuredWidth / measuredHeight;
                        setMeasuredDimensionByHeight(measuredHeight);
                    }
                }else {
                    if (measuredHeight != 0){
                        aspect = 1;
                        aspectRatio = (float) measuredHeight / measuredWidth;
                        setMeasuredDimensionByWidth(measuredWidth);
                    }
                }
                break;
            }

        }

    }

    private void setMeasuredDimensionByWidth(final int width) {

        // The cast truncates toward zero, so width 333 with ratio 0.5 gives 166.5 and then a
        // height of 166.
        final int height = (int) (width * aspectRatio);
        setMeasuredDimension(width, height);

    }

    private void setMeasuredDimensionByHeight(final int height) {

        final int width = (int) (height * aspectRatio);
        setMeasuredDimension(width, height);

    }

    /**
     * The stored float is widened to double on return.
     */
    public double getAspectRatio() {
        return aspectRatio;
    }

    /**
     * While the mode is still 2, the next usable measure replaces this ratio with one taken from
     * the measured shape.
     */
    public void setAspectRatio(final float aspectRatio) {

        this.aspectRatio = aspectRatio;
        requestLayout();

    }

    public int getAspect() {
        return aspect;
    }

    public void setAspect(int aspect) {

        this.aspect = aspect;
        requestLayout();

    }

}
