/*
 * Opens three screens straight from their intents and checks what each shows. A post with an image
 * and a video is saved and listed in DetailActivity, with a view type per media kind.
 * BrowserActivity is driven through its WebViewClient's callbacks: the script it injects on load,
 * the reload view shown on errors and the page hidden until the next start. DemoActivity is
 * checked to host its DemoFragment in the container view.
 */
package com.core.imosys.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.core.imosys.AppTestBase;
import com.core.imosys.ui.browser.BrowserActivity;
import com.core.imosys.ui.detail.DetailActivity;
import com.core.imosys.ui.fragement_demo.DemoActivity;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.floatingapps.instagram.downloader.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The media list, the browser and the demo screen, each opened from its intent. */
public class ScreensTest extends AppTestBase {

    @Test
    public void mediaListShowsEachSavedFile() throws Exception {
        // Nothing is fetched in this test; the link only keys the saved post.
        String link = "http://127.0.0.1:1/instagram.com/p/list/";
        File[] files = savePost(link, "Two #things", null, "http://h/a.jpg", "image", "http://h/b.mp4", "video");
        Intent open = new Intent(app, DetailActivity.class).putExtra("EXTRA_INSTAGRAM_URL", link);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, open).setup();
        idle(0);
        RecyclerView list = controller.get().findViewById(R.id.recyclerview);
        // One row per saved file, in the order savePost stored them.
        assertEquals(2, list.getAdapter().getItemCount());
        // Image rows are bare ImageViews, while the video row is a JZVideoPlayerStandard holding
        // the file path, the caption as title and its list position.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView instanceof ImageView);
        JZVideoPlayerStandard video = (JZVideoPlayerStandard) list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(files[1].getPath(), video.getCurrentUrl());
        assertEquals("Two #things", video.titleTextView.getText().toString());
        assertEquals(1, video.positionInList);

        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void browserLoadsHomeRunsScriptAndOffersReload() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, new Intent(app, BrowserActivity.class)).setup().get();
        WebView web = browser.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://www.instagram.com", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The activity itself is registered as the script's bridge under that name.
        assertSame(browser, shadow.getJavascriptInterface("DownloaderInterface"));

        WebViewClient client = shadow.getWebViewClient();
        // Calling the client's callback directly stands in for a finished load, which makes the
        // activity load a javascript: url calling processDownloadVideo.
        client.onPageFinished(web, "https://www.instagram.com");
        String script = shadow.getLastLoadedUrl();
        // The script is passed as the message, so a failure shows what was loaded.
        assertTrue(script, script.startsWith("javascript:") && script.contains("DownloaderInterface.processDownloadVideo"));

        // Any load error hides the web view and shows the reload view.
        client.onReceivedError(web, -2, "offline", "https://www.instagram.com");
        assertEquals(View.GONE, web.getVisibility());
        View reload = browser.findViewById(R.id.reload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        // A history entry is pushed so reload can be seen loading that page, not the home url.
        shadow.pushEntryToHistory("https://www.instagram.com/p/x/");
        reload.performClick();
        idle(0);
        assertEquals("https://www.instagram.com/p/x/", shadow.getLastLoadedUrl());
        // Starting a new page restores the web view and hides reload again.
        client.onPageStarted(web, "https://www.instagram.com", null);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void demoHostsItsFragment() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, new Intent(app, DemoActivity.class)).setup().get();
        idle(0);
        // The fragment is looked up by its class name as tag; it has to be resumed after idle.
        Fragment fragment = demo.getSupportFragmentManager().findFragmentByTag(DemoFragment.class.getName());
        assertTrue(fragment instanceof DemoFragment && fragment.isResumed());
        // The fragment's view is placed directly in the activity's container.
        assertSame(demo.findViewById(R.id.container), fragment.getView().getParent());
        View ad = fragment.getView().findViewById(R.id.nativeAdsView);
        assertNotNull(ad);
        // The ad view exists, but its root starts hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.ads_root).getVisibility());
    }
}
