/*
 * Checks how the layout turns EXACTLY measure specs and its aspect and aspectRatio attributes into
 * a measured size. The measure helper builds the attributes through Robolectric, constructs the
 * view and measures it once. assertSize then reads back both measured sides.
 */
package com.core.imosys.ui.custom;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.core.imosys.AppTestBase;
import com.floatingapps.instagram.downloader.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** AspectRatioFrameLayout sizes itself from one measured side and its ratio; "auto" settles the mode once. */
public class AspectRatioFrameLayoutTest extends AppTestBase {

    private AspectRatioFrameLayout measure(String aspect, String ratio, int width, int height) {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.aspect, aspect).addAttribute(R.attr.aspectRatio, ratio).build();
        AspectRatioFrameLayout layout = new AspectRatioFrameLayout(app, attrs);
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return layout;
    }

    private static void assertSize(int width, int height, AspectRatioFrameLayout layout) {
        assertEquals(width, layout.getMeasuredWidth());
        assertEquals(height, layout.getMeasuredHeight());
    }

    @Test
    public void sizesFromWidthOrHeightAndSettlesAuto() {
        // In width mode the width is kept and the height is width times ratio: 101 × 0.5 = 50.5,
        // which comes out as 50. The 999 height spec is ignored.
        assertSize(101, 50, measure("width", "0.5", 101, 999));
        // In height mode the height is kept and the width follows from it: 100 × 2 = 200, and the
        // 999 width spec is ignored.
        assertSize(200, 100, measure("height", "2", 999, 100));

        AspectRatioFrameLayout auto = measure("auto", "1", 500, 300);
        // getAspect reports the mode the layout settled on while measuring, not the "auto"
        // attribute it was given.
        assertEquals(1, auto.getAspect());
        assertSize(500, 300, auto);
        auto = measure("auto", "1", 300, 700);
        assertEquals(0, auto.getAspect());
        assertSize(300, 700, auto);
        // A zero width settles to mode 2, and both sides pass through unchanged.
        auto = measure("auto", "1.5", 0, 300);
        assertEquals(2, auto.getAspect());
        assertSize(0, 300, auto);

        // With no attributes the layout comes out square from its width: 80 × 80, even though the
        // height spec was 10.
        AspectRatioFrameLayout plain = new AspectRatioFrameLayout(app);
        plain.measure(MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10, MeasureSpec.EXACTLY));
        assertSize(80, 80, plain);
    }
}
