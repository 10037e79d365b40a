/*
 * Gives every Robolectric test a lazily created application and, after each test, puts back static
 * state that would otherwise carry into the next test. That state is app flags, JobIntentService's
 * enqueuer map, ButterKnife's click gate and FileProvider's root cache. Helpers build post page
 * JSON in the nested entry_data shape, save such a post with small media files through
 * RealmInstagramStore, register a share target in the package manager and advance the main
 * looper's clock. Every helper that touches app needs createApp to have run first.
 */
package com.core.imosys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.data.network.model.Tag;
import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.job.MyAlarm;
import com.core.imosys.service.ClipboardListenerService;
import com.core.imosys.service.ProcessRepostIntentService;
import com.core.imosys.utils.AppConfig;
import com.facebook.soloader.SoLoader;
import com.floatingapps.instagram.downloader.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Android's part for the tests: SoLoader in test mode before the app is created (Robolectric leaves
 * nativeLibraryDir unset), static state reset after each test, and post data in the page's own shape.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {

    protected Application app;

    @Before
    public void createApp() {
        SoLoader.setInTestMode();
        // With LazyApplication ON, this call is what creates the application, which is why the
        // SoLoader switch must come first.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetStatics() throws ReflectiveOperationException {
        // These statics are set by the code under test during a run; resetting them means each
        // test starts with the listener marked stopped, no MyAlarm clip listener, a reset
        // notification count and auto download off.
        ClipboardListenerService.isRunning = false;
        MyAlarm.clipListener = null;
        ProcessRepostIntentService.resetNotificationCount();
        AppConfig.autoDownload = false;
        // JobIntentService keeps one enqueuer (holding this test's job scheduler) per service class.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private and static, so access must be opened, and get(null) reads it
        // without an instance.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test may end before it runs.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        // setBoolean(null, true) writes the static field directly, reopening clicks for the next
        // test.
        clicksEnabled.setBoolean(null, true);
        // FileProvider keeps its roots (this test's temporary external storage folder) per authority.
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the cache makes the next test resolve its roots against its own storage folder,
        // not this one's.
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }

    /** Installs the target app (R.string.app_packge) with one activity that takes image sends; returns it. */
    protected ComponentName installTargetApp() throws IntentFilter.MalformedMimeTypeException {
        // The package comes from the app's own resources, so the target matches whatever package
        // the app looks for; the activity class name is fixed.
        ComponentName target = new ComponentName(app.getString(R.string.app_packge), "com.instagram.share.ShareHandler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(target);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("image/*");
        // Without this filter, an ACTION_SEND intent with an image type would not resolve to the
        // added activity.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, send);
        return target;
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; idle(0)
     * runs only tasks that are already due.
     */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Page data as the post page embeds it; media are {url, "video"|"image"} pairs; two or more make a carousel. */
    protected static String pageJson(String caption, String comment, String... media) {
        // Values are concatenated in as they are, so caption, comment and urls must not contain
        // double quotes or backslashes.
        StringBuilder json = new StringBuilder("{\"entry_data\":{\"PostPage\":[{\"graphql\":{\"shortcode_media\":{");
        // A null caption or comment gives an empty edges array. Caption edges wrap the text in a
        // node object, while comment edges hold text directly.
        json.append("\"edge_media_to_caption\":{\"edges\":[").append(caption == null ? "" : "{\"node\":{\"text\":\"" + caption + "\"}}").append("]},");
        json.append("\"edge_media_to_comment\":{\"edges\":[").append(comment == null ? "" : "{\"text\":\"" + comment + "\"}").append("]},");
        // media needs at least one url/kind pair, or this line throws; the first pair always fills
        // the top-level media fields.
        json.append(mediaJson(media[0], media[1]));
        // Example: three pairs (six entries) write the first pair at top level and then all three,
        // the first included, as sidecar children. An odd count makes the loop read past the end
        // of the array.
        if (media.length > 2) {
            json.append(",\"edge_sidecar_to_children\":{\"edges\":[");
            for (int i = 0; i < media.length; i += 2) {
                json.append(i > 0 ? "," : "").append("{\"node\":{").append(mediaJson(media[i], media[i + 1])).append("}}");
            }
            json.append("]}");
        }
        // Closes shortcode_media, graphql, the PostPage element, the PostPage array, entry_data
        // and the root, in that order.
        return json.append("}}}]}}").toString();
    }

    private static String mediaJson(String url, String kind) {
        boolean video = "video".equals(kind);
        return "\"display_url\":\"" + url + "\",\"is_video\":" + video + (video ? ",\"video_url\":\"" + url + "\"" : "");
    }

    /** Saves a post and its downloaded files (in the app's InstagramDownloader/ folder) through the store, as the service does; returns the files. */
    protected File[] savePost(String link, String caption, String comment, String... media) throws IOException {
        RealmInstagramStore store = RealmInstagramStore.create(app);
        // The page JSON is parsed with Gson into InstagramResponse and stored under link, so a
        // later lookup by link finds it.
        store.savePost(new Gson().fromJson(pageJson(caption, comment, media), InstagramResponse.class), link);
        // One file per url/kind pair, for example four entries give two files.
        File[] files = new File[media.length / 2];
        File folder = new File(Environment.getExternalStorageDirectory(), "InstagramDownloader");
        folder.mkdirs();
        for (int i = 0; i < files.length; i++) {
            // Named hashCode-index plus .mp4 or .jpg, for example "<hash>-1.mp4" for a second,
            // video pair; hashCode can be negative, so the name may start with a minus sign.
            files[i] = new File(folder, link.hashCode() + "-" + i + ("video".equals(media[2 * i + 1]) ? ".mp4" : ".jpg"));
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Three bytes, so each file exists and is non-empty.
                out.write(new byte[]{1, 2, 3});
            }
            // Each Tag links a file path to the post, with the video flag taken from the same
            // pair's kind.
            store.addTag(new Tag(link, files[i].getPath(), "video".equals(media[2 * i + 1])));
        }
        // Runs any tasks already posted to the main looper before the files are handed back.
        idle(0);
        return files;
    }
}
