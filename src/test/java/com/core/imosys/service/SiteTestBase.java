/*
 * Serves a temporary folder from a local PostServer and seeds it with two photos and a video for
 * tests that download. media() and post() build urls from the server's port, and post() also
 * writes the page JSON as <code>.json. The clipboard is set through copy(), and waitUntil runs the
 * main looper while real threads work. startMain brings up the main screen, its listener and the
 * downloader. The queue is cleared before each test; after it the downloader is unbound and the
 * server stopped.
 */
package com.core.imosys.service;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.main.MainActivity;
import com.liulishuo.filedownloader.FileDownloader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import postsite.PostServer;

/** The post-site stand-in with two photos and a video, the clipboard, and the main screen with its listener running. */
@Config(shadows = ServiceHost.class)
public abstract class SiteTestBase extends AppTestBase {

    @Rule
    public TemporaryFolder site = new TemporaryFolder();
    private PostServer server;

    @Before
    public void startSite() throws Exception {
        // The queue is static, so work left by an earlier test would otherwise run in this one.
        ServiceHost.queued.clear();
        server = PostServer.start(0, site.getRoot());
        // photo1 is an 8x8 JPEG that ImageIO can write; photo2 and the clip are plain bytes of
        // known length that DownloadTest compares against.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(site.getRoot(), "photo1.jpg"));
        Files.write(new File(site.getRoot(), "photo2.jpg").toPath(), new byte[]{4, 5});
        Files.write(new File(site.getRoot(), "clip.mp4").toPath(), new byte[]{6, 7, 8, 9});
    }

    @After
    public void stopSite() {
        // The downloader is unbound before the server it was fetching from is stopped.
        FileDownloader.getImpl().unBindService();
        server.stop();
    }

    protected String media(String name) {
        return "http://127.0.0.1:" + server.port() + "/" + name;
    }

    /** Writes the post's data file; returns the post's link. */
    protected String post(String code, String json) throws Exception {
        Files.write(new File(site.getRoot(), code + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        return "http://127.0.0.1:" + server.port() + "/instagram.com/p/" + code + "/";
    }

    protected void copy(String text) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("clip", text));
    }

    /** Loops the main thread while the downloader's threads work, until done (at most ~15 s). */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each of at most 300 rounds moves the looper clock 50 ms and sleeps 50 ms real time, so
        // background threads progress. The loop returns without failing when the limit is reached.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(50);
        }
    }

    /** The main screen with storage permission, its clipboard listener running and the downloader connected. */
    protected MainActivity startMain() throws ReflectiveOperationException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The started listener is only recorded, so it is built and started here, with start id 1.
        Robolectric.buildService(ClipboardListenerService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Done after setup, so it can take over the downloader's service binding for this app.
        ServiceHost.connectDownloader(app);
        return main;
    }
}
