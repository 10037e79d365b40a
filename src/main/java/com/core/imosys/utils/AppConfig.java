/*
 * Holds process-wide static values: a log tag, the ad spacing, the device id and the auto-download
 * switch. Every field except the two constants can be changed by any code.
 */
package com.core.imosys.utils;

/**
 * App-wide settings. autoDownload mirrors the drawer switch: off, a copied link opens the popup;
 * on, the service downloads at once.
 */
public class AppConfig {

    public static final String TAG = "InstagramDownloader";

    // One ad slot for every this many posts in the main list.
    public static final int adInterval = 5;

    /**
     * The device id starts out null; the application sets it during set-up, and the test expects
     * it to equal the ANDROID_ID.
     */
    public static String deviceId;

    /**
     * DataSource.downloadPost reads this switch on every call.
     */
    public static boolean autoDownload = false;
}
