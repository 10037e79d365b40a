/*
 * onCreate registers a clipboard listener and arms the MyAlarm alarm. onStartCommand sets the
 * static isRunning flag, which MyAlarm reads so it stays idle, and forwards any url passed in the
 * start intent. onDestroy clears the flag, removes the listener and arms the alarm again so
 * MyAlarm takes over. START_STICKY asks the system to restart the service after it is killed.
 */
package com.core.imosys.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.core.imosys.job.MyAlarm;
import com.core.imosys.ui.popup.PopupActivity;
import com.core.imosys.utils.AppConfig;

/**
 * Listens for copied Instagram post links and hands them to ProcessRepostIntentService.
 * A repeating alarm lets MyAlarm take over listening while this service is not running.
 */
public class ClipboardListenerService extends Service {

    /**
     * Set in onCreate and used by onDestroy to remove the listener, so onDestroy relies on
     * onCreate having run.
     */
    ClipboardManager clipboardManager;
    /**
     * An instance field that is null for each new service object, so each instance builds and
     * registers its own listener.
     */
    ClipboardManager.OnPrimaryClipChangedListener clipListener;
    private String logTag = ClipboardListenerService.class.getSimpleName();
    private String clipText;
    private int count = 0;
    /**
     * Shared with MyAlarm in the same process; onStartCommand sets it, not onCreate, and it stays
     * true until onDestroy.
     */
    public static boolean isRunning = false;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.d(logTag, "Start OnCreate");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        assert clipboardManager != null;

        if (clipListener == null) {
            clipListener = () -> {
                // Unlike MyAlarm's listener, this one has no plain-text MIME check, so any clip
                // whose first item has text is examined.
                if (clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0
                        && clipboardManager.getPrimaryClip().getItemAt(0) != null
                        && !TextUtils.isEmpty(clipboardManager.getPrimaryClip().getItemAt(0).getText())) {
                     try {
                         clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                         Log.d(logTag, "Start Clip: " + clipText);
                         // Needs both the post path and a scheme URLUtil accepts, as in MyAlarm.
                         if (clipText != null && clipText.contains("instagram.com/p/") && URLUtil.isValidUrl(clipText)) {

                             if (!AppConfig.autoDownload) {
                                 Intent intent = new Intent(this, PopupActivity.class);
                                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                 startActivity(intent);
                             }

                             // start reposting feature on background
                             Intent repostIntent = new Intent(getApplicationContext(), ProcessRepostIntentService.class);
                             repostIntent.putExtra("EXTRA_INSTAGRAM_URL", clipText);
                             // A fresh explicit intent that carries only the url extra, so nothing
                             // from the service's start intent leaks in.
                             ProcessRepostIntentService.enqueue(this, repostIntent);
                         }
                      } catch (NullPointerException ex) {
                          ex.printStackTrace();
                      } catch (Exception ex) {
                          ex.printStackTrace();
                      }
                }
            };
            clipboardManager.addPrimaryClipChangedListener(clipListener);

        }
        super.onCreate();
        // The alarm is armed on every creation, so MyAlarm keeps firing even while the service
        // listens.
        scheduleAlarm();
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "Destroy service");
        // Cleared first, so MyAlarm's next broadcast installs its own listener.
        isRunning = false;
        clipboardManager.removePrimaryClipChangedListener(clipListener);
        // Armed again on shutdown, so clipboard watching continues through MyAlarm while the
        // service is gone.
        scheduleAlarm();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;
        // A sticky restart may deliver a null intent, hence the check.
        if (intent != null) {
            String url = intent.getStringExtra("EXTRA_INSTAGRAM_URL");
            // Lets callers hand over a url directly, without going through the clipboard.
            if (!TextUtils.isEmpty(url)) {
                Intent repostIntent = new Intent(getApplicationContext(), ProcessRepostIntentService.class);
                repostIntent.putExtra("EXTRA_INSTAGRAM_URL", url);
                ProcessRepostIntentService.enqueue(this, repostIntent);
            }
        }
        return START_STICKY;
    }

    private void scheduleAlarm() {
        // Create a PendingIntent to be triggered when the alarm goes off
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The fixed request code 0 and FLAG_CANCEL_CURRENT replace any earlier pending intent for
        // MyAlarm, so each call re-arms one alarm instead of adding another.
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, MyAlarm.class), PendingIntent.FLAG_CANCEL_CURRENT);

        // Set up an inexact repeating alarm with a 500 ms interval
        long firstMillis = System.currentTimeMillis(); // alarm is set right away
        assert alarmManager != null;
        // RTC alarms do not wake a sleeping device, and inexact repeats let the system stretch or
        // batch the interval.
        alarmManager.setInexactRepeating(AlarmManager.RTC, firstMillis,
                500, pIntent);

        Log.d(logTag, "Start Alamrm");
    }
}
