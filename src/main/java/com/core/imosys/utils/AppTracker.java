/*
 * Static helpers that need no state of their own. Copying a post's text and sharing files go
 * through this class. File sharing requires a path under the FileProvider's configured roots, and
 * the authority has to match the provider that is declared in the manifest.
 */
package com.core.imosys.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.model.InstagramModel;
import com.floatingapps.instagram.downloader.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small shared helpers: dialogs, clipboard, file sharing through the FileProvider, assets,
 * permissions, hashtags and counting app openings.
 */
public class AppTracker {

    /**
     * This must equal the authority of the FileProvider in the manifest, or getUriForFile fails.
     */
    private static final String AUTHORITY = "com.floatingapps.instagram.downloader.provider";

    public static ProgressDialog showLoadingDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // The dialog cannot be cancelled by the user, so the caller must dismiss the returned
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no error is raised.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        }
    }

    /**
     * Copies the caption and, when there is one, the tag text below it.
     */
    public static void copyToClipboard(Context context, InstagramModel model) {
        // For example, caption "Hi" with tag "#a" gives "Hi\n#a", and an empty or null tag gives
        // just "Hi".
        copyToClipboard(model.getCaption() + (TextUtils.isEmpty(model.getTag()) ? "" : "\n" + model.getTag()), context);
    }

    public static void copyPostToClipboard(Context context, SavedPost post) {
        copyToClipboard(context, post.toInstagramModel());
    }

    public static Uri getFileUri(Context context, String path) {
        // FileProvider throws IllegalArgumentException when the file lies outside its configured
        // paths.
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }

    /**
     * The last path segment of a URL, without its query: ".../a/b.jpg?x=1" gives "b.jpg".
     */
    public static String getFileName(String url) {
        // Without a '?' the whole URL is used; without a '/' lastIndexOf gives -1, so the whole
        // path is returned, for example "b.jpg" stays "b.jpg".
        String path = url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public static void share(Context context, String type, Uri uri) {
        share(context, type, uri, null);
    }

    public static void share(Context context, String type, Uri uri, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // The read grant lets the chosen app open the content URI, which it could not read
        // otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_content_title)));
    }

    public static String readTextFile(Context context, String assetName) throws IOException {
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the asset stream even when reading fails, and the IOException
        // is passed on to the caller.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, gets a '\n', so any line endings in the asset
                // come back as '\n'.
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }

    public static void requestStoragePermission(Activity activity) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 1001.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }

    /**
     * The caption's hashtags joined by spaces, or "" when it has none.
     */
    public static String extractHashtags(String caption) {
        List<String> tags = new ArrayList<>();
        // A hashtag is '#' followed by one or more letters, digits or underscores in any script.
        // For example, "go #Sun_set, #café!" yields "#Sun_set" and "#café", and a lone '#' matches
        // nothing.
        Matcher matcher = Pattern.compile("#[\\p{L}\\p{N}_]+").matcher(caption);
        while (matcher.find()) {
            tags.add(matcher.group());
        }
        return TextUtils.join(" ", tags);
    }

    /**
     * Counts one opening of the app, for the rate dialog.
     */
    public static void track(Activity activity) {
        ((ApplicationImpl) activity.getApplication()).getAppComponent().getDataManager().incrementOpenCount();
    }
}
