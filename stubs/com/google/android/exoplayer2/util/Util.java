// Stand-in for ExoPlayer's Util: the SDK level, the user agent, DRM uuid parsing, the content type of a uri or file
// name and the storage-permission request for local uris.
package com.google.android.exoplayer2.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.exoplayer2.C;

import java.util.Locale;
import java.util.UUID;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    // User agent: "<appName>/<versionName> (Linux;Android <release>)".
    public static String getUserAgent(Context context, String appName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        // Leaves off the library version that ExoPlayer's user agent ends with.
        return appName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    // DRM scheme uuid, or null when the text is none.
    public static UUID getDrmUuid(String uuid) {
        // Parses only uuid text; ExoPlayer's also accepts the names widevine, playready and
        // clearkey.
        try {
            return UUID.fromString(uuid);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Content type of a uri, by its path.
    public static int inferContentType(Uri uri) {
        String path = uri.getPath();
        return path == null ? C.TYPE_OTHER : inferContentType(path);
    }

    // Content type of a file name or extension (".mpd", ".m3u8", ".ism", ...).
    public static int inferContentType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (name.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        } else if (name.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) {
            return C.TYPE_SS;
        }
        return C.TYPE_OTHER;
    }

    // Asks for the storage permission when a uri is a local file and it is not granted; true when it asked.
    public static boolean maybeRequestReadExternalStoragePermission(Activity activity, Uri... uris) {
        if (SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (Uri uri : uris) {
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
