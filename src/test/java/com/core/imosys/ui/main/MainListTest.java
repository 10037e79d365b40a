/*
 * Exercises the main list through its RecyclerView: the row actions, delete mode with checkboxes,
 * and where ad slots go. ServiceHost is installed as a shadow, so links sent to the service can be
 * read from ServiceHost.queued. RecyclerView binds only rows that are laid out, so the row and
 * captions helpers scroll each position into view and idle before reading its holder. Ad rows have
 * no caption view and are skipped.
 */
package com.core.imosys.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.core.imosys.AppTestBase;
import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.service.ServiceHost;
import com.core.imosys.ui.detail2.DetailActivity2;
import com.core.imosys.ui.popup.PopupActivity;
import com.floatingapps.instagram.downloader.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the main list's rows, delete mode and ad slots. */
@Config(shadows = ServiceHost.class)
public class MainListTest extends AppTestBase {

    private static final String LINK = "http://127.0.0.1:1/instagram.com/p/";
    /**
     * Mixes commas, an exclamation mark and an accented letter to test tag parsing: copy tags
     * turns it into "#sun #sea #día_2".
     */
    private static final String CAPTION = "Sunny #sun,#sea! #d\u00eda_2";

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        idle(10);
        return main;
    }

    /** The row showing the given caption, scrolled into view. */
    private static View row(RecyclerView list, String caption) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling gets the row bound. Otherwise
            // findViewHolderForAdapterPosition returns null for positions that are not laid out.
            list.scrollToPosition(i);
            idle(10);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView text = row.findViewById(R.id.instagram_caption);
            // Ad rows have no caption view, hence the null check. A post saved with a null caption
            // shows empty text, which is how row(list, "") finds post C.
            if (text != null && caption.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + caption);
    }

    /** The posts' captions in list order. */
    private static List<String> captions(RecyclerView list) {
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(10);
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.instagram_caption);
            if (text != null) {
                captions.add(text.getText().toString());
            }
        }
        return captions;
    }

    /** The adapter's rows as view types: 0 a post, 1 an ad slot with its ad, 2 an empty ad slot. */
    private static String types(RecyclerView list) {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only the adapter is asked here, so no scrolling is needed.
            types.append(list.getAdapter().getItemViewType(i));
        }
        return types.toString();
    }

    private static void click(View view) {
        view.performClick();
        idle(10);
    }

    private static CheckBox box(RecyclerView list, String caption) {
        return row(list, caption).findViewById(R.id.checkbox);
    }

    private void menu(View row, int item) {
        row.findViewById(R.id.action_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The item listener is called directly, with the item taken from the latest popup's menu.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    private String clip() {
        // Throws if the clipboard holds nothing.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void rowsOpenRepostShareCopyAndDownloadAgain() throws Exception {
        savePost(LINK + "A/", CAPTION, "nice #x", "http://h/a.jpg", "image");
        savePost(LINK + "B/", "Plain words", null, "http://h/b.mp4", "video");
        savePost(LINK + "C/", null, null, "http://h/c.jpg", "image");
        ComponentName target = installTargetApp();
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycleView);
        View row = row(list, CAPTION);

        // Tapping a row opens the post pager with that post's link.
        row.performClick();
        Intent pager = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity2.class.getName(), pager.getComponent().getClassName());
        assertEquals(LINK + "A/", pager.getStringExtra("EXTRA_INSTAGRAM_URL"));

        // Repost sends the caption and a content URI to the installed target app, and also copies
        // the caption to the clipboard.
        row.findViewById(R.id.action_repost).performClick();
        Intent repost = shadowOf(main).getNextStartedActivity();
        assertEquals(target, repost.getComponent());
        assertEquals(CAPTION, repost.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content", ((android.net.Uri) repost.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals(CAPTION, clip());

        menu(row, R.id.pop_action_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        menu(row, R.id.pop_action_copyurl);
        assertEquals(LINK + "A/", clip());
        menu(row, R.id.pop_action_copyall);
        // Copy all joins the caption and the post's second text, "nice #x", with a newline. Copy
        // tags takes tags only from the caption, so #x is left out.
        assertEquals(CAPTION + "\nnice #x", clip());
        assertEquals(main.getString(R.string.just_copy_to_clip), ShadowToast.getTextOfLatestToast());
        menu(row, R.id.pop_action_copytag);
        assertEquals("#sun #sea #d\u00eda_2", clip());
        assertEquals(main.getString(R.string.just_copy_to_clip), ShadowToast.getTextOfLatestToast());
        // A caption with no hashtags shows no_tag_copy, and an empty caption shows
        // no_content_to_copy. Neither changes the clipboard, as the last check shows.
        menu(row(list, "Plain words"), R.id.pop_action_copytag);
        assertEquals(main.getString(R.string.no_tag_copy), ShadowToast.getTextOfLatestToast());
        menu(row(list, ""), R.id.pop_action_copytag);
        assertEquals(main.getString(R.string.no_content_to_copy), ShadowToast.getTextOfLatestToast());
        assertEquals("#sun #sea #d\u00eda_2", clip());

        // Download: with auto download off the popup opens first, then the link goes to the service.
        ServiceHost.queued.clear();
        // In a row, the action_delete view is the one that starts a download.
        row(list, CAPTION).findViewById(R.id.action_delete).performClick();
        assertEquals(PopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LINK + "A/", ServiceHost.queued.get(0).getStringExtra("EXTRA_INSTAGRAM_URL"));

        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher filter for the target lets action_instagram resolve and start the target's
        // main activity.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(target, launcher);
        main.findViewById(R.id.action_instagram).performClick();
        assertEquals(target, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void deleteModeSelectsCancelsAndDeletesCheckedPosts() throws Exception {
        savePost(LINK + "A/", "One", null, "http://h/a.jpg", "image");
        savePost(LINK + "B/", "Two", null, "http://h/b.jpg", "image");
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycleView);

        // Entering delete mode swaps layoutControl for layoutDelete. Every row starts checked and
        // select-all is on.
        click(main.actionDelete);
        assertEquals(View.VISIBLE, main.layoutDelete.getVisibility());
        assertEquals(View.GONE, main.layoutControl.getVisibility());
        assertTrue(main.mSelectAll.isChecked());
        assertTrue(box(list, "One").isShown() && box(list, "One").isChecked() && box(list, "Two").isChecked());
        // Select-all clears every box, and the next click checks them all again.
        click(main.mSelectAll);
        assertFalse(box(list, "One").isChecked() || box(list, "Two").isChecked());
        click(main.mSelectAll);
        assertTrue(box(list, "One").isChecked() && box(list, "Two").isChecked());
        // Cancel leaves the mode and hides the checkboxes.
        click(main.findViewById(R.id.action_cancel));
        assertEquals(View.GONE, main.layoutDelete.getVisibility());
        assertFalse(box(list, "One").isShown());

        click(main.actionDelete);
        // Delete mode starts with everything checked, so this click unchecks Two and leaves only
        // One checked.
        click(box(list, "Two"));
        // A post that lands now (the list has its ad slot) keeps the list showing and the checks as they were;
        // it comes unchecked, so it stays.
        savePost(LINK + "C/", "Three", null, "http://h/c.jpg", "image");
        // "0001" is three posts followed by one ad slot that holds its ad.
        assertEquals("0001", types(list));
        assertTrue(box(list, "One").isChecked() && box(list, "One").isShown());
        assertFalse(box(list, "Two").isChecked());
        click(main.findViewById(R.id.action_real_delete));
        assertEquals(View.GONE, main.layoutDelete.getVisibility());
        // Only One was deleted. Newer posts come first, so Three precedes Two.
        assertEquals(Arrays.asList("Three", "Two"), captions(list));
        // The store agrees, with two posts left.
        assertEquals(2, RealmInstagramStore.create(app).getAllPosts().size());
    }

    @Test
    public void adSlotsEveryIntervalOfPostsAndNoneWithAdsOff() throws Exception {
        savePost(LINK + "0/", "p0", null, "http://h/0.jpg", "image");
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycleView);
        // A short list gets one slot at its end; the stand-in's ad fills it.
        assertEquals("01", types(list));
        for (int i = 1; i < 9; i++) {
            savePost(LINK + i + "/", "p" + i, null, "http://h/" + i + ".jpg", "image");
        }
        // The list updates through the store's change listener: a slot before the 4th post, then every 5 posts.
        assertEquals("00010000010", types(list));
        assertEquals(View.VISIBLE, main.actionRemoveAds.getVisibility());

        // Turning ads off in the store reaches the screen after idling. All nine rows become posts
        // and the remove-ads button is hidden.
        RealmInstagramStore.create(app).setShowAd(false);
        idle(10);
        assertEquals("000000000", types(list));
        assertEquals(View.GONE, main.actionRemoveAds.getVisibility());
    }
}
