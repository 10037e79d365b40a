/*
 * Checks the application's set-up in Robolectric. The test seeds ANDROID_ID before the app is
 * created, then checks what the app sets up: the dependency graph, the image loader, the
 * downloader's context and connection timeout, the user agent and the device id. Finally it
 * creates and destroys two activities to see the foreground flag follow the count of live
 * activities.
 */
package com.core.imosys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.provider.Settings;

import com.core.imosys.ui.fragement_demo.DemoActivity;
import com.core.imosys.utils.AppConfig;
import com.floatingapps.instagram.downloader.R;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.download.CustomComponentHolder;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.net.URLConnection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The application's set-up: graph, image loader, downloader, user agent, device id, activity count. */
public class AppSetupTest extends AppTestBase {

    /** A device has its ANDROID_ID from the start; Robolectric leaves it unset. */
    @Override
    public void createApp() {
        // This is written before super.createApp() so that the application can read the id during
        // its set-up.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5a1e2f3c4d");
        super.createApp();
    }

    @Test
    public void applicationSetsUpAndCountsActivities() throws Exception {
        ApplicationImpl impl = (ApplicationImpl) app;
        assertNotNull(impl.calligraphyConfig);
        // The field and the component must return the same data manager.
        assertEquals(impl.dataManager, impl.getAppComponent().getDataManager());
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(app, FileDownloadHelper.getAppContext());
        // Only the connection object is built here; port 1 on the local host is never contacted.
        FileDownloadUrlConnection connection = (FileDownloadUrlConnection) CustomComponentHolder.getImpl().createConnection("http://127.0.0.1:1/a.jpg");
        // Reflection reads the private field mConnection, so the test depends on that field's name
        // inside the library.
        Field inner = FileDownloadUrlConnection.class.getDeclaredField("mConnection");
        inner.setAccessible(true);
        // 15000 ms is the read timeout that the application configures for downloads.
        assertEquals(15000, ((URLConnection) inner.get(connection)).getReadTimeout());
        // The expected format is "<app name>/1.0 (Linux;Android <release>)".
        assertEquals(app.getString(R.string.app_name) + "/1.0 (Linux;Android " + Build.VERSION.RELEASE + ")", impl.userAgent);
        assertEquals("5a1e2f3c4d", AppConfig.deviceId);

        ApplicationImpl.isInForeground = false; // static: earlier tests in this sandbox may leave it set
        ActivityController<DemoActivity> first = Robolectric.buildActivity(DemoActivity.class).create();
        assertTrue(ApplicationImpl.isInForeground);
        // With two activities alive, destroying the first leaves the flag true; it turns false
        // only after the last one is destroyed.
        ActivityController<DemoActivity> second = Robolectric.buildActivity(DemoActivity.class).create();
        first.destroy();
        assertTrue(ApplicationImpl.isInForeground);
        second.destroy();
        assertFalse(ApplicationImpl.isInForeground);
    }
}
