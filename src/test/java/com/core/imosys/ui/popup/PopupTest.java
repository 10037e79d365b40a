/*
 * Runs the popup end to end against posts served through SiteTestBase's post and media helpers.
 * Copying a link starts PopupActivity, whose fetch, share, repost and save are queued as service
 * work that the test releases with ServiceHost.runQueuedWork. Results that arrive later are polled
 * for with waitUntil. Saved files land in the InstagramDownloader folder on external storage.
 */
package com.core.imosys.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.service.ServiceHost;
import com.core.imosys.service.SiteTestBase;
import com.floatingapps.instagram.downloader.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 4: with the switch off, a copied link opens the popup, which shows, shares, reposts and saves the post. */
public class PopupTest extends SiteTestBase {

    private Intent waitForStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        // Polls until some activity has started. The array lets the lambda hand the intent out,
        // since a lambda can only capture effectively final locals.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void popupPagesSharesRepostsAndSavesThePost() throws Exception {
        startMain();
        String link = post("three", pageJson("Three of them #sun", null, media("photo1.jpg"), "image", media("clip.mp4"), "video", media("photo2.jpg"), "image"));
        copy(link);
        Intent open = shadowOf(app).getNextStartedActivity();
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, open).setup().get();
        // The fetch is only queued at this point, so the loading dialog stays up until
        // runQueuedWork.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        ServiceHost.runQueuedWork();
        idle(0);
        assertFalse(loading.isShowing());
        TextView index = popup.findViewById(R.id.pageIndex);
        assertEquals("1/3", index.getText().toString());
        ((ViewPager) popup.findViewById(R.id.viewpaper)).setCurrentItem(1);
        // Moving to item 1 updates the index to 2/3 straight away.
        assertEquals("2/3", index.getText().toString());

        File folder = new File(Environment.getExternalStorageDirectory(), "InstagramDownloader");
        popup.findViewById(R.id.action_share).performClick();
        // Share first copies the caption and shows a toast. Then the queued download saves the
        // video, and only after that does the chooser open.
        assertEquals(app.getString(R.string.just_copy_to_clip), ShadowToast.getTextOfLatestToast());
        ServiceHost.runQueuedWork();
        Intent share = waitForStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", sent.getType());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/InstagramDownloader/clip.mp4"));
        // The saved clip's length must match what the site served for clip.mp4.
        assertEquals(4, new File(folder, "clip.mp4").length());

        ((ViewPager) popup.findViewById(R.id.viewpaper)).setCurrentItem(2);
        // Repost acts on item 2, the second photo, and sends it as image/jpeg with the caption.
        popup.findViewById(R.id.action_repost).performClick();
        ServiceHost.runQueuedWork();
        Intent repost = waitForStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", repost.getType());
        assertEquals("Three of them #sun", repost.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(2, new File(folder, "photo2.jpg").length());

        popup.findViewById(R.id.action_saveall).performClick();
        ServiceHost.runQueuedWork();
        RealmInstagramStore store = RealmInstagramStore.create(app);
        // Waits until the store holds the post with a count of at least 3, then checks that all
        // three media are listed.
        waitUntil(() -> store.findPost(link) != null && store.findPost(link).getCount() >= 3);
        assertEquals(3, store.findPost(link).getMediaList().size());
        // The clock is moved forward 500 ms before the popup is expected to be finishing.
        idle(500);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void failedFetchToastsAndCancelCloses() throws Exception {
        startMain();
        // A link the site does not have makes the fetch fail, which shows fail_to_load.
        copy(media("instagram.com/p/missing/"));
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ServiceHost.runQueuedWork();
        idle(0);
        assertEquals(app.getString(R.string.fail_to_load), ShadowToast.getTextOfLatestToast());
        // action_canel closes the popup.
        popup.findViewById(R.id.action_canel).performClick();
        assertTrue(popup.isFinishing());
    }
}
