/*
 * Checks the navigation drawer on the main screen. It opens from the menu icon, and each item
 * starts its page or dialog. The auto-download switch sets AppConfig.autoDownload and keeps its
 * state across a restart. select runs one menu item and returns the intent it started, or null if
 * it started none.
 */
package com.core.imosys.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.custom.DialogRateMe;
import com.core.imosys.ui.guide.GuidActivity;
import com.core.imosys.utils.AppConfig;
import com.floatingapps.instagram.downloader.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the drawer's items and its auto-download switch. */
public class DrawerTest extends AppTestBase {

    private ActivityController<MainActivity> openMain() {
        // Granted before setup, so the screen opens with storage already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        idle(10);
        return main;
    }

    private static Intent select(MainActivity main, int item) {
        main.navView.getMenu().performIdentifierAction(item, 0);
        idle(10);
        // getNextStartedActivity consumes the intent, so each call sees only what this item
        // started.
        return shadowOf(main).getNextStartedActivity();
    }

    private static SwitchCompat autoSwitch(MainActivity main) {
        // The switch lives in the nav_switch item's action view, not in the activity layout.
        return main.navView.getMenu().findItem(R.id.nav_switch).getActionView().findViewById(R.id.cmd_switch);
    }

    @Test
    public void drawerItemsOpenTheirPagesAndTheSwitchPersists() {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        main.findViewById(R.id.drawer_menu_iv).performClick();
        // The drawer slide is driven by hand. Fifty rounds of computeScroll, each with a 16 ms
        // idle (about 800 ms in all), let it settle before isDrawerOpen is checked.
        for (int i = 0; i < 50; i++) {
            main.drawerLayout.computeScroll();
            idle(16);
        }
        assertTrue(main.drawerLayout.isDrawerOpen(main.navView));

        Intent guide = select(main, R.id.nav_tutorial);
        assertEquals(GuidActivity.class.getName(), guide.getComponent().getClassName());
        // The started guide intent is built into a real activity to check that its skip button
        // finishes it.
        GuidActivity tutorial = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
        tutorial.findViewById(R.id.cmd_skip).performClick();
        assertTrue(tutorial.isFinishing());

        // Rate me starts no activity itself. It shows the dialog, here without the dont_again and
        // ask_later buttons that the back-press dialog shows.
        assertNull(select(main, R.id.nav_rateme));
        DialogRateMe rate = (DialogRateMe) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals(View.GONE, rate.findViewById(R.id.dont_again).getVisibility());
        assertEquals(View.GONE, rate.findViewById(R.id.ask_later).getVisibility());
        rate.findViewById(R.id.cmd_rate_now).performClick();
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // Rating from the drawer leaves the main screen open, whereas rating from back finishes
        // it.
        assertFalse(main.isFinishing());

        Intent privacy = select(main, R.id.nav_privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());
        // nav_facebook opens a market link built from the facebook_app_download string, and
        // nav_instagram opens one for this app's own package.
        assertEquals("market://details?id=" + main.getString(R.string.facebook_app_download), select(main, R.id.nav_facebook).getDataString());
        assertEquals("market://details?id=" + app.getPackageName(), select(main, R.id.nav_instagram).getDataString());

        assertFalse(autoSwitch(main).isChecked());
        autoSwitch(main).performClick();
        assertTrue(AppConfig.autoDownload);
        // A restart: the screen goes and the static value with it; the switch comes back on from the prefs.
        controller.pause().stop().destroy();
        AppConfig.autoDownload = false;
        MainActivity again = openMain().get();
        // Opening again restores the switch as checked and sets AppConfig.autoDownload back to
        // true.
        assertTrue(autoSwitch(again).isChecked());
        assertTrue(AppConfig.autoDownload);
    }
}
