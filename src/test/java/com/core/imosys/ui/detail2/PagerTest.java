/*
 * Drives the post pager activity over posts that savePost has written to disk, checking that every
 * action works on the page currently shown. openPager starts the activity with the link extra and
 * drains the main looper. page, click, menu and clip are public static so other tests can reuse
 * them. Glide is torn down after each test so its shared state is reset between tests.
 */
package com.core.imosys.ui.detail2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.imosys.AppTestBase;
import com.core.imosys.exoplayer.PlayerActivity;
import com.floatingapps.instagram.downloader.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The post pager: page index, share, repost, menu, media taps, step back after a delete, permission on close. */
public class PagerTest extends AppTestBase {

    /**
     * Used as the post's key: savePost stores under it, and the pager reads it back from the
     * intent extra.
     */
    public static final String LINK = "http://127.0.0.1:1/instagram.com/p/pager/";

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    public static ActivityController<DetailActivity2> openPager(Context app, String link) {
        Intent open = new Intent(app, DetailActivity2.class).putExtra("EXTRA_INSTAGRAM_URL", link);
        // setup runs the activity through create, start and resume. idle(0) then runs the work
        // those steps posted, so the pages exist before the caller looks for them.
        ActivityController<DetailActivity2> pager = Robolectric.buildActivity(DetailActivity2.class, open).setup();
        idle(0);
        return pager;
    }

    /** The pager's page view that shows (or not) the video badge. */
    public static View page(Activity activity, boolean video) {
        // Only children the ViewPager has attached are searched, so the wanted page must be the
        // current one or one next to it.
        ViewPager pager = activity.findViewById(R.id.viewpaper);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are matched by whether their view_playable badge is VISIBLE, so when several
            // pages are of the same kind the first attached child wins.
            if ((page.findViewById(R.id.view_playable).getVisibility() == View.VISIBLE) == video) {
                return page;
            }
        }
        throw new AssertionError("no such page");
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    public static void menu(Activity activity, int item) {
        click(activity, R.id.action_more);
        // The more button builds a PopupMenu. Its menu is taken from the shadow, and
        // performIdentifierAction runs the item as if it were tapped.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        idle(0);
    }

    public static String clip(Context context) {
        // Throws if nothing has been copied yet, so callers copy first.
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String index(Activity activity) {
        return ((TextView) activity.findViewById(R.id.pageIndex)).getText().toString();
    }

    @Test
    public void pagerActsOnTheShownPage() throws Exception {
        // The post has three media: image, video, image. files holds the saved file for each, in
        // the same order, which is why files[1] is the video.
        File[] files = savePost(LINK, "Sunset #beach #sun", null, "http://h/a.jpg", "image", "http://h/b.mp4", "video", "http://h/c.jpg", "image");
        ActivityController<DetailActivity2> controller = openPager(app, LINK);
        DetailActivity2 pager = controller.get();
        ShadowActivity shadow = shadowOf(pager);
        // The index text is the current page counted from 1, over the page count.
        assertEquals("1/3", index(pager));

        // Tapping a photo page opens a dialog. Tapping the video page starts the player for a
        // result with request code 10001.
        page(pager, false).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page(pager, true).performClick();
        ShadowActivity.IntentForResult play = shadow.getNextStartedActivityForResult();
        assertEquals(10001, play.requestCode);
        assertEquals(PlayerActivity.class.getName(), play.intent.getComponent().getClassName());
        assertEquals(LINK, play.intent.getStringExtra("EXTRA_INSTAGRAM_URL"));
        // The player gets the post link and the local path of the saved video, not its remote
        // address.
        assertEquals(files[1].getPath(), play.intent.getStringExtra("ETRA_VIDEO_URL"));

        // Share wraps a send intent in a chooser. Its stream is a content URI from the app's
        // provider, and querying that URI returns the first page's file name, which shows share
        // acted on page 0.
        click(pager, R.id.action_share);
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.floatingapps.instagram.downloader.provider", uri.getAuthority());
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(files[0].getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        }

        // installTargetApp registers an app to receive reposts. The repost carries the caption as
        // text and the same content URI that share used.
        ComponentName target = installTargetApp();
        click(pager, R.id.action_repost);
        Intent repost = shadow.getNextStartedActivity();
        assertEquals(target, repost.getComponent());
        assertEquals("Sunset #beach #sun", repost.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(uri, repost.getParcelableExtra(Intent.EXTRA_STREAM));

        menu(pager, R.id.pop_action_copyall);
        assertEquals("Sunset #beach #sun", clip(app));
        assertEquals(app.getString(R.string.just_copy_to_clip), ShadowToast.getTextOfLatestToast());
        // Copy tags keeps only the hashtags, separated by spaces, so "Sunset #beach #sun" gives
        // "#beach #sun".
        menu(pager, R.id.pop_action_copytag);
        assertEquals("#beach #sun", clip(app));

        ViewPager viewPager = pager.findViewById(R.id.viewpaper);
        // Jumps to the last page without animation and deletes it. The pager steps back one, so
        // 3/3 becomes 2/2 at item 1.
        viewPager.setCurrentItem(2, false);
        idle(0);
        assertEquals("3/3", index(pager));
        menu(pager, R.id.pop_action_delete);
        assertEquals("2/2", index(pager));
        assertEquals(1, viewPager.getCurrentItem());
        // Two more deletes empty the post, which finishes the activity.
        menu(pager, R.id.pop_action_delete);
        menu(pager, R.id.pop_action_delete);
        assertTrue(pager.isFinishing());

        controller.destroy();
        // Storage was never granted in this test, so destroying the screen requests
        // WRITE_EXTERNAL_STORAGE.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deleteOnFirstPageStaysThereAndGrantedStorageAsksNothing() throws Exception {
        // With storage granted up front, the close path must request nothing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        savePost(LINK, "", null, "http://h/a.mp4", "video", "http://h/b.jpg", "image");
        ActivityController<DetailActivity2> controller = openPager(app, LINK);
        DetailActivity2 pager = controller.get();
        // An empty caption has nothing to copy, so copy tags shows no_content_to_copy instead.
        menu(pager, R.id.pop_action_copytag);
        assertEquals(app.getString(R.string.no_content_to_copy), ShadowToast.getTextOfLatestToast());
        // Deleting on the first page keeps the pager at item 0, now showing the remaining image.
        // page(false) throws if that image page is not attached.
        menu(pager, R.id.pop_action_delete);
        assertEquals("1/1", index(pager));
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.viewpaper)).getCurrentItem());
        page(pager, false);
        assertFalse(pager.isFinishing());
        controller.destroy();
        assertEquals(null, shadowOf(pager).getLastRequestedPermission());
    }
}
