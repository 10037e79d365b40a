/*
 * Sets up the app process once at start. onCreate builds the Dagger component from an AppModule
 * and injects this object's @Inject fields. It then configures the image loader, the file
 * downloader and Fresco, works out the user agent, and copies the device id into AppConfig. The
 * user agent is later passed to the ExoPlayer data source factories, so those factories must be
 * created after onCreate. The same object receives activity lifecycle callbacks and counts live
 * activities to set the static isInForeground flag, and on termination it closes Realm and
 * schedules a repeating broadcast to MyAlarm.
 */
package com.core.imosys;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.core.imosys.utils.AppConfig;
import com.core.imosys.data.DataSource;
import com.core.imosys.di.AppComponent;
import com.core.imosys.di.DaggerAppComponent;
import com.core.imosys.di2.AppModule;
import com.core.imosys.job.MyAlarm;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.facebook.ads.AdSettings;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.floatingapps.instagram.downloader.R;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.liulishuo.filedownloader.FileDownloader;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ApplicationImpl extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate sets it; createHttpDataSourceFactory passes whatever value it holds at
     * call time.
     */
    protected String userAgent;

    /**
     * Built in onCreate and kept for the life of the process; getAppComponent returns null before
     * that.
     */
    private AppComponent appComponent;

    /**
     * Written by ApplicationImpl_MembersInjector during appComponent.inject, so it stays null
     * until that call; it is not private so the injector in this package can assign it directly.
     */
    @Inject CalligraphyConfig calligraphyConfig;

    /**
     * Filled from the component's DataSource provider; onCreate reads the device id from it right
     * after injection.
     */
    @Inject DataSource dataManager;



    @Override
    public void onCreate() {
        super.onCreate();

        // The component must be built and inject called before dataManager is read below, or the
        // device id lookup would hit a null field.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);

        initCache();
        initDownloader();
        Fresco.initialize(this);

        // Util.getUserAgent combines the given app name with version details; the one string is
        // reused by every HTTP data source factory made later.
        userAgent = Util.getUserAgent(this, getString(R.string.app_name));

        // Copies the id into the static AppConfig.deviceId, where other code can read it without
        // going through the component.
        AppConfig.deviceId = dataManager.getDeviceId();

        // Registers devices with the ad SDK so they receive test ads; each call registers one
        // device.
        AdSettings.addTestDevice("57f93242-c917-4df2-a527-68b382fe4b3f");
        AdSettings.addTestDevice("6cf22177-efb0-4971-8022-c8504af966a9");
        AdSettings.addTestDevice("65a90b44-ae85-492e-bee8-d049d40f3599");

        // From here on every activity create and destroy passes through the callbacks below, which
        // maintain activityCount.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Sets up the global ImageLoader with 3 worker threads, a 2 MB (2 * 1024 * 1024 = 2,097,152
     * bytes) frequency-limited memory cache and a 32 MB (33,554,432 bytes) LRU disk cache in the
     * directory StorageUtils picks, using hash-code file names. The LruDiskCache constructor can
     * throw IOException; it is caught and printed, init is then never reached, and startup carries
     * on without an initialised ImageLoader.
     */
    private void initCache() {
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // The directory is created before the disk cache uses it; the boolean result of mkdirs is
        // ignored, since it is also false when the directory already exists.
        cacheDir.mkdirs();

        try {
            // Defaults for every display call that passes no options of its own: cache on disk and
            // in memory, scale to the exact target size, and fade in over 300 ms.
            com.nostra13.universalimageloader.core.DisplayImageOptions defaultOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY)
                    .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
                    .build();

            com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(getApplicationContext())
                    .threadPoolSize(3)
                    .threadPriority(3)
                    .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                    .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache(cacheDir, new com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator(), 32L * 1024 * 1024))
                    .defaultDisplayImageOptions(defaultOptions)
                    .build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the file downloader open connections through URL connections with 15000 ms (15 s)
     * connect and read timeouts; the settings are applied by commit at the end of the chain.
     */
    private void initDownloader() {
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(
                       new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator(
                               new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration()
                                       .connectTimeout(15000)
                                       .readTimeout(15000)
                       )
                )
                .commit();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The same listener goes to DefaultDataSourceFactory and to the HTTP factory from
     * createHttpDataSourceFactory.
     */
    public com.google.android.exoplayer2.upstream.DataSource.Factory createDataSourceFactory(
            TransferListener<? super com.google.android.exoplayer2.upstream.DataSource> listener) {
        // DefaultDataSourceFactory uses the HTTP factory for http and https URIs and its own
        // sources for local file, asset and content URIs.
        return new DefaultDataSourceFactory(this, listener, createHttpDataSourceFactory(listener));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(
            TransferListener<? super com.google.android.exoplayer2.upstream.DataSource> listener) {
        // A new factory is created on each call, carrying the userAgent that onCreate set.
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    public boolean isDebugMode() {
        // Returns the constant false; nothing in this class changes it.
        return false;
    }

    @Override
    public void onTerminate() {
        // Realm is closed before the alarm is scheduled and before super.onTerminate runs.
        Realm.getDefaultInstance().close();
        Log.d("App", "Onterminate");
        scheduleAlarm();
        super.onTerminate();

    }

    /**
     * Schedules an inexact RTC repeat that starts at the current wall-clock time; RTC alarms do
     * not wake the device, and with inexact repeats the system may shift and batch deliveries.
     */
    private void scheduleAlarm() {
        // Construct an intent that will be delivered to MyAlarm
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, MyAlarm.class);
        // Create a PendingIntent to be triggered when the alarm goes off
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // Setup periodic alarm every 500 ms
        long firstMillis = System.currentTimeMillis();
        assert am != null;
        am.setInexactRepeating(AlarmManager.RTC, firstMillis, 500, pIntent);
    }

    // Number of created activities that have not been destroyed yet
    private int activityCount;
    /**
     * Static, so any class can read it without the Application; true while at least one created
     * activity has not yet been destroyed.
     */
    public static boolean isInForeground;

    /**
     * Counts creations, not starts, and only the first one sets the flag. Example: two activities
     * created give a count of 2; destroying one leaves 1 and the flag stays true; destroying the
     * second gives 0 and clears it.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("TAG", "onActivityStarted -> " + activity.getLocalClassName());
        if (activityCount == 0) isInForeground = true;
        activityCount++;
    }

    /**
     * Start, resume, pause, stop and save-state events are ignored, so while created activities
     * are still alive in the background isInForeground stays true.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d("TAG", "onActivityDestroyed -> " + activity.getLocalClassName());

        activityCount--;
        // The <= 0 test still clears the flag if the count ever drops below zero.
        if (activityCount <= 0) isInForeground = false;
    }
}
