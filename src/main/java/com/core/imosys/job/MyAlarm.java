/*
 * Broadcast receiver fired by the repeating alarm that ClipboardListenerService schedules. While
 * that service is not running, it installs a single clipboard listener. When copied plain text is
 * a valid url containing an Instagram post path, the listener opens PopupActivity unless auto
 * download is on, then enqueues the url to ProcessRepostIntentService.
 */
package com.core.imosys.job;

import android.content.BroadcastReceiver;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.core.imosys.service.ClipboardListenerService;
import com.core.imosys.service.ProcessRepostIntentService;
import com.core.imosys.ui.popup.PopupActivity;
import com.core.imosys.utils.AppConfig;

public class MyAlarm extends BroadcastReceiver {

    /**
     * Static, so repeated alarm broadcasts in one process register the listener only once; nothing
     * here removes it.
     */
    public static ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * The most recent clipboard text, written from inside the listener.
     */
    private String clipText;

    @Override
    public void onReceive(Context context, Intent intent) {
        // disable reposting here when the clipboard service is running
        if (ClipboardListenerService.isRunning)
            return;

        Log.d("OpenAlarm", "Alarm");
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assert clipboardManager != null;

        // The listener captures the context, clipboard manager and intent of the broadcast that
        // created it, and every later clip change reuses them.
        if (clipListener == null) {
            clipListener = () -> {
                // disable reposting here when the clipboard service is running
                Log.d("MyAlarmDev", "Start Clip");
                // Checked again when the clip changes, because the service may have started after
                // this listener was registered.
                if (ClipboardListenerService.isRunning)
                    return;

                // Each getPrimaryClip call reads the clipboard afresh; the guards rule out a
                // missing clip, a non-plain-text clip, zero items or empty text before item 0's
                // text is read.
                if (clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                        && clipboardManager.getPrimaryClip().getItemCount() > 0
                        && clipboardManager.getPrimaryClip().getItemAt(0) != null
                        && !TextUtils.isEmpty(clipboardManager.getPrimaryClip().getItemAt(0).getText())) {
                    try {
                        clipText = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
                        if (clipText.contains("instagram.com/p/") && URLUtil.isValidUrl(clipText)) {

                            if (!AppConfig.autoDownload) {
                                Intent popupIntent = new Intent(context, PopupActivity.class);
                                // NEW_TASK is needed to start an activity from a non-activity
                                // context such as a receiver.
                                popupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(popupIntent);
                            }

                            // start reposting feature on background
                            intent.putExtra("EXTRA_INSTAGRAM_URL", clipText);
                            // The alarm's own broadcast intent, now carrying the url extra, is
                            // reused as the work item.
                            ProcessRepostIntentService.enqueue(context, intent);
                        }
                    } catch (NullPointerException ex) {
                        // Failures are only logged, so one bad clip does not stop the listener
                        // from handling later changes.
                        ex.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            // Registered once and left attached after this receiver returns.
            clipboardManager.addPrimaryClipChangedListener(clipListener);
        }
    }
}
