/*
 * Tests PlayerActivity as the pager opens it, reusing PagerTest's link, pager, click, menu and
 * clipboard helpers. openVideo moves the pager to its second page, clicks it and captures the
 * intent the pager starts for a result; the player is then built from that intent by hand. A
 * listener is attached through reflection to record ExoPlayer's state changes, and the permission
 * result is delivered directly. The delete test passes the player's result back to the pager to
 * check that the pager has shrunk; Glide is torn down after each test.
 */
package com.core.imosys.exoplayer;

import static com.core.imosys.ui.detail2.PagerTest.LINK;
import static com.core.imosys.ui.detail2.PagerTest.click;
import static com.core.imosys.ui.detail2.PagerTest.clip;
import static com.core.imosys.ui.detail2.PagerTest.menu;
import static com.core.imosys.ui.detail2.PagerTest.openPager;
import static com.core.imosys.ui.detail2.PagerTest.page;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.imosys.AppTestBase;
import com.core.imosys.ui.detail2.DetailActivity2;
import com.floatingapps.instagram.downloader.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The player, opened from the pager's video page: plays, volume, share, repost, menu, landscape, delete back to the pager. */
public class PlayerTest extends AppTestBase {

    /**
     * The only permission the player is expected to request, compared with what it last asked for.
     */
    private static final String[] READ = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide singleton; tearing it down keeps image loads from one test's
        // application out of the next.
        Glide.tearDown();
    }

    private ShadowActivity.IntentForResult openVideo(DetailActivity2 pager) {
        ((ViewPager) pager.findViewById(R.id.viewpaper)).setCurrentItem(1, false);
        idle(0);
        page(pager, true).performClick();
        // The click asks for a result, so the shadow records the intent and its request instead of
        // launching the player.
        return shadowOf(pager).getNextStartedActivityForResult();
    }

    private int volumeIcon(PlayerActivity player) {
        // getCreatedFromResId gives the drawable resource the button's image came from, so icons
        // are compared by resource id.
        return shadowOf(((ImageButton) player.findViewById(R.id.volume_control)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerPlaysSharesAndDeletesBackToThePager() throws Exception {
        // The image comes first and the video second, which puts the video at pager position 1 for
        // openVideo.
        savePost(LINK, "Clip #fun", null, "http://h/a.jpg", "image", "http://h/v.mp4", "video");
        DetailActivity2 pager = openPager(app, LINK).get();
        ShadowActivity.IntentForResult play = openVideo(pager);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, play.intent).setup();
        PlayerActivity player = controller.get();
        ShadowActivity shadow = shadowOf(player);

        // Setup only asks for read access; playback is checked after the grant below.
        assertArrayEquals(READ, shadow.getLastRequestedPermission().requestedPermissions);
        // The listener is attached before the permission result, so every state change from
        // preparing onward is recorded.
        Field field = PlayerActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        List<Integer> states = new ArrayList<>();
        ((SimpleExoPlayer) field.get(player)).addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The state is stored as it is while playWhenReady is true and negated otherwise,
                // so [2, 3] means Player.STATE_BUFFERING and then Player.STATE_READY, both with
                // play requested.
                states.add(playWhenReady ? playbackState : -playbackState);
            }
        });
        shadowOf(app).grantPermissions(READ);
        // The grant is recorded in the shadow and then delivered to the activity by hand, with
        // request code 0.
        player.onRequestPermissionsResult(0, READ, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList(2, 3), states);
        assertEquals(View.VISIBLE, player.findViewById(R.id.volume_control).getVisibility());

        // Each click toggles the volume, so the first shows the muted icon and the second the
        // unmuted one.
        click(player, R.id.volume_control);
        assertEquals(R.drawable.volume_no, volumeIcon(player));
        click(player, R.id.volume_control);
        assertEquals(R.drawable.volume_on, volumeIcon(player));

        click(player, R.id.action_share);
        // The share action starts a chooser, and the actual send intent is carried inside it as
        // EXTRA_INTENT.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content URI under the app's FileProvider authority, which depends on AppTestBase
        // clearing the provider's root cache between tests.
        assertEquals("com.floatingapps.instagram.downloader.provider", uri.getAuthority());
        click(player, R.id.action_repost);
        Intent repost = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Repost reuses the same content URI and adds the full caption as the text.
        assertEquals(uri, repost.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Clip #fun", repost.getStringExtra(Intent.EXTRA_TEXT));

        // Copy-all puts the whole caption on the clipboard, while copy-tag keeps only its hashtag.
        menu(player, R.id.pop_action_copyall);
        assertEquals("Clip #fun", clip(app));
        assertEquals(app.getString(R.string.just_copy_to_clip), ShadowToast.getTextOfLatestToast());
        menu(player, R.id.pop_action_copytag);
        assertEquals("#fun", clip(app));

        // The landscape qualifier hides the action bar, and switching back to portrait shows it
        // again, both through the same controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, player.findViewById(R.id.action_bar).getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, player.findViewById(R.id.action_bar).getVisibility());

        menu(player, R.id.pop_action_delete);
        assertTrue(player.isFinishing());
        // Deleting finishes the player with RESULT_OK, which is the result the pager acts on.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Robolectric does not return results on its own, so the captured intent is handed back to
        // the pager together with RESULT_OK.
        shadowOf(pager).receiveResult(play.intent, Activity.RESULT_OK, null);
        idle(0);
        // With the video deleted, the pager now has one page.
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.pageIndex)).getText().toString());
        page(pager, false);
    }

    @Test
    public void deniedStorageClosesThePlayer() throws Exception {
        savePost(LINK, "", null, "http://h/a.jpg", "image", "http://h/v.mp4", "video");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, openVideo(openPager(app, LINK).get()).intent).setup().get();
        // Only a denied result is delivered; the player then shows the denial toast and finishes.
        player.onRequestPermissionsResult(0, READ, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.storage_permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }
}
