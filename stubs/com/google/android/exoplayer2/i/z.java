// Stand-in for ExoPlayer's Util: the SDK level, the user agent, DRM uuid parsing, the content type of a uri or file
// name (0 DASH, 1 SmoothStreaming, 2 HLS, 3 other) and the storage-permission request for local uris.
package com.google.android.exoplayer2.i;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;
import java.util.UUID;

public final class z {

    public static final int a = Build.VERSION.SDK_INT;

    private z() {
    }

    // User agent: "<appName>/<versionName> (Linux;Android <release>)".
    public static String a(Context context, String appName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "?";
        }
        return appName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    // DRM scheme uuid, or null when the text is none.
    public static UUID j(String uuid) {
        try {
            return UUID.fromString(uuid);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // Content type of a uri, by its path.
    public static int b(Uri uri) {
        String path = uri.getPath();
        return path == null ? 3 : k(path);
    }

    // Content type of a file name or extension (".mpd", ".m3u8", ".ism", ...).
    public static int k(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        if (name.endsWith(".mpd")) {
            return 0;
        } else if (name.endsWith(".m3u8")) {
            return 2;
        } else if (name.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }

    // Asks for the storage permission when a uri is a local file and it is not granted; true when it asked.
    public static boolean a(Activity activity, Uri... uris) {
        if (a < 23) {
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
