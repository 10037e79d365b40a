/*
 * Tests the main screen's back handling. A first press shows double_click_to_exit, and a second
 * press within 2 s finishes the screen. Once enough openings have been counted, back shows the
 * rate dialog instead. The opening count outlives each MainActivity, because open destroys every
 * screen before building the next and the count still builds up.
 */
package com.core.imosys.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.custom.DialogRateMe;
import com.floatingapps.instagram.downloader.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: back leaves after a second press within 2 s, or shows the rate dialog once it is due. */
public class BackPressTest extends AppTestBase {

    /** Opens the main screen the given number of times (each opening counts); returns the last one. */
    private MainActivity open(int times) {
        ActivityController<MainActivity> main = null;
        for (int i = 0; i < times; i++) {
            if (main != null) {
                // Each earlier screen is fully torn down before the next opens, so only one
                // MainActivity is alive at a time.
                main.pause().stop().destroy();
            }
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            idle(10);
        }
        return main.get();
    }

    private void assertExitToast(MainActivity main) {
        // Reset first, so a toast left over from an earlier press cannot pass the check.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** Presses back on a screen where the rate dialog is due, then taps the given button. */
    private MainActivity rateOnBack(int button) {
        MainActivity main = open(1);
        // Cleared so the latest dialog can only be the one this back press opened.
        ShadowDialog.reset();
        main.onBackPressed();
        idle(10);
        DialogRateMe rate = (DialogRateMe) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.dont_again).getVisibility());
        assertEquals(View.VISIBLE, rate.findViewById(R.id.ask_later).getVisibility());
        rate.findViewById(button).performClick();
        assertFalse(rate.isShowing());
        assertTrue(main.isFinishing());
        return main;
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity main = open(1);
        assertExitToast(main);
        // 2100 ms passes the 2 s window, so the next press counts as a first press and shows the
        // toast again. The later 1500 ms stays inside the window, so the press after it finishes
        // the screen.
        idle(2100);
        assertExitToast(main);
        idle(1500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // After a single opening the rate dialog is not due, so leaving shows no dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void rateDialogAfterFiveOpeningsUntilDontAskAgain() {
        // Four openings are not yet enough, so back still shows the toast. The one extra opening
        // inside rateOnBack is the fifth, and that makes the dialog show.
        assertExitToast(open(4));
        MainActivity main = rateOnBack(R.id.cmd_rate_now);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Showing it starts the count again.
        assertExitToast(open(4));
        rateOnBack(R.id.ask_later);
        assertExitToast(open(4));
        rateOnBack(R.id.dont_again);
        // After dont_again, even five openings lead only to the toast.
        assertExitToast(open(5));
    }
}
