/*
 * Checks which clipboard texts reach ProcessRepostIntentService. MainActivity starts
 * ClipboardListenerService, which is built here from the recorded start intent. A copy holding
 * just the post link is enqueued, shows up in ServiceHost.queued and as pending job 1, and opens
 * PopupActivity; other texts are ignored. After the service is destroyed, firing the alarm it left
 * makes MyAlarm handle copies, and a newly started service takes over again, so that each link is
 * queued once.
 */
package com.core.imosys.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Intent;

import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.popup.PopupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 2: the main screen's clipboard listener, and MyAlarm's while the listener is not running. */
public class CaptureTest extends SiteTestBase {

    @Test
    public void copiedPostLinkGoesToTheService() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClipboardListenerService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the service start without running it, so the service is created and
        // started here with flags 0 and start id 1.
        ServiceController<ClipboardListenerService> listener = Robolectric.buildService(ClipboardListenerService.class, started).create().startCommand(0, 1);

        String link = media("instagram.com/p/abc/");
        copy("look at instagram.com/p/abc/ later");
        copy(media("somewhere/else/"));
        // Neither a link inside other words nor a media url on another path is enqueued.
        assertEquals(0, ServiceHost.queued.size());

        copy(link);
        assertEquals(link, ServiceHost.queued.get(0).getStringExtra("EXTRA_INSTAGRAM_URL"));
        // ServiceHost still calls Robolectric's enqueue, so the scheduler also holds the pending
        // job under id 1.
        assertEquals(ProcessRepostIntentService.class.getName(), app.getSystemService(JobScheduler.class).getPendingJob(1).getService().getClassName());
        assertEquals(PopupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The listener stops; the alarm it leaves behind makes MyAlarm listen instead.
        listener.destroy();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Sends the alarm's PendingIntent as the alarm manager would, and idle(0) then runs what
        // it posted on the main looper.
        alarm.operation.send();
        idle(0);
        ServiceHost.queued.clear();
        copy("plain words");
        copy(link);
        // The plain text is skipped and the link is queued exactly once.
        assertEquals(1, ServiceHost.queued.size());
        assertEquals(link, ServiceHost.queued.get(0).getStringExtra("EXTRA_INSTAGRAM_URL"));

        // While the listener runs again, MyAlarm leaves the clip to it.
        ServiceHost.queued.clear();
        // A new service instance is started from the same recorded intent.
        Robolectric.buildService(ClipboardListenerService.class, started).create().startCommand(0, 1);
        copy(link + "?x");
        // One entry, not two, so only one of the two listeners acts on the copy.
        assertEquals(1, ServiceHost.queued.size());
    }
}
