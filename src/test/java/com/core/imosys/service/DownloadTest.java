/*
 * Runs the auto download path against the local post server. With the drawer switch on, copied
 * links are queued by the listener, and ServiceHost.runQueuedWork runs the fetch-and-save work.
 * FileDownloader's threads then write the files while waitUntil runs the main looper. The test
 * checks the store, the downloaded sizes against the site's, the notification text and the list
 * rows. A second test calls the service directly and reads its toast for an already saved post, an
 * unparsable page and no network.
 */
package com.core.imosys.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.utils.AppConfig;
import com.floatingapps.instagram.downloader.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Job 3: with the drawer switch on, a copied link is fetched, saved and downloaded at once. */
public class DownloadTest extends SiteTestBase {

    /** Runs the queued work, then loops the main thread until the post has its files. */
    private void download(String link, int files) throws InterruptedException {
        // Runs every queued intent, so one call handles as many copied links as are waiting.
        ServiceHost.runQueuedWork();
        RealmInstagramStore store = RealmInstagramStore.create(app);
        // findPost is null until the post is saved; waitUntil returns quietly when it runs out of
        // time, so the assert below is what fails on a timeout.
        waitUntil(() -> store.findPost(link) != null && store.findPost(link).getCount() >= files);
        assertEquals(files, store.findPost(link).getMediaList().size());
    }

    private static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out yet, so the
        // list gets 100 ms first.
        idle(100);
        return ((RecyclerView) main.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void copiedLinksAreDownloadedAndListed() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.cmd_switch).performClick();

        String photo = post("one", pageJson("A photo; #sun", "nice #sun #sea", media("photo1.jpg"), "image"));
        String video = post("two", pageJson("A video", null, media("clip.mp4"), "video"));
        String carousel = post("three", pageJson("Three of them", null, media("photo1.jpg"), "image", media("clip.mp4"), "video", media("photo2.jpg"), "image"));
        // The video is queued while the photo's file is still on its way.
        copy(photo);
        copy(video);
        // Nothing is started, not even the popup, while copies are downloaded automatically.
        assertNull(shadowOf(app).getNextStartedActivity());
        download(photo, 1);
        download(video, 1);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.download_complete)));
        // With the video saved after the photo, the photo sits in row 1.
        View first = row(main, 1);
        assertEquals("A photo; #sun", ((TextView) first.findViewById(R.id.instagram_caption)).getText().toString());
        assertEquals("nice #sun #sea", ((TextView) first.findViewById(R.id.instagram_tag)).getText().toString());
        // The thumbnail loads asynchronously, so the looper is run until a drawable arrives.
        waitUntil(() -> ((ImageView) first.findViewById(R.id.thumbnail)).getDrawable() != null);
        assertNotNull(((ImageView) first.findViewById(R.id.thumbnail)).getDrawable());
        copy(carousel);
        download(carousel, 3);

        File folder = new File(Environment.getExternalStorageDirectory(), "InstagramDownloader");
        // Downloads keep the url's file name; photo1 is the real JPEG that was written, and photo2
        // and clip.mp4 have the two and four bytes SiteTestBase wrote.
        assertEquals(new File(site.getRoot(), "photo1.jpg").length(), new File(folder, "photo1.jpg").length());
        assertEquals(2, new File(folder, "photo2.jpg").length());
        assertEquals(4, new File(folder, "clip.mp4").length());
        Notification note = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1234);
        // The count reads 3, one for each link copied in this test, since AppTestBase resets the
        // count after every test.
        assertEquals("3 " + app.getString(R.string.one_share_url_added), note.extras.getString(Notification.EXTRA_TEXT));

        // Newest first: the carousel (multi badge), then the video (play badge).
        assertEquals("Three of them", ((TextView) row(main, 0).findViewById(R.id.instagram_caption)).getText().toString());
        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.view_multi).getVisibility());
        assertEquals(View.VISIBLE, row(main, 1).findViewById(R.id.view_playable).getVisibility());
        assertEquals(View.GONE, row(main, 1).findViewById(R.id.view_multi).getVisibility());
    }

    private String fetch(String link) {
        // The same work intent the listener queues, enqueued through the service's own enqueue and
        // then run at once.
        Intent work = new Intent(app, ProcessRepostIntentService.class).putExtra("EXTRA_INSTAGRAM_URL", link);
        ProcessRepostIntentService.enqueue(app, work);
        ServiceHost.runQueuedWork();
        idle(0);
        // The service reports its outcome only as a toast, so the latest toast is the result.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void serviceRefusesSavedPostsOfflineAndUnparsablePages() throws Exception {
        // Set directly because no MainActivity or switch is created in this test.
        AppConfig.autoDownload = true;
        String saved = post("saved", pageJson("Old", null, media("clip.mp4"), "video"));
        // Saving the post first makes the fetch find it already stored.
        savePost(saved, "Old", null, media("clip.mp4"), "video");
        assertEquals(app.getString(R.string.item_al_downloaded), fetch(saved));

        // A page whose entry_data is empty cannot be parsed into a post.
        assertEquals("Error when parse data", fetch(post("broken", "{\"entry_data\":{}}")));

        String fresh = post("fresh", pageJson("New", null, media("clip.mp4"), "video"));
        // The network goes down only after the first two fetches.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(app.getString(R.string.no_internet_connection), fetch(fresh));
        // Offline, nothing is saved for the link.
        assertNull(RealmInstagramStore.create(app).findPost(fresh));
    }
}
