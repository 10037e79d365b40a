/*
 * Extends Robolectric's shadow of the platform job scheduler so that every enqueue also records
 * the work intent in a static list, then still defers to the parent. runQueuedWork drains that
 * list through onHandleWork on one service instance. connectDownloader builds FileDownloader's
 * service in this process and makes binding to it return its binder. The list outlives each test,
 * so SiteTestBase clears it before every test.
 */
package com.core.imosys.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Intent;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Android's part for the services that Robolectric leaves out: the job scheduler keeps each enqueued
 * work intent (Robolectric's drops it) so the test can run it as the system would, and FileDownloader's
 * separate-process service gets bound. Use with @Config(shadows = ServiceHost.class).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ServiceHost extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * Shared by every scheduler instance and every test; emptied by runQueuedWork, by SiteTestBase
     * before each test, or by the tests themselves.
     */
    public static final List<Intent> queued = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        queued.add(work.getIntent());
        // Calling the parent keeps Robolectric's pending job records, which CaptureTest reads with
        // getPendingJob.
        return super.enqueue(job, work);
    }

    /** Runs the queued work intents in turn on one new ProcessRepostIntentService, as the system would. */
    public static void runQueuedWork() {
        ProcessRepostIntentService service = Robolectric.buildService(ProcessRepostIntentService.class).create().get();
        while (!queued.isEmpty()) {
            // Each intent is removed before it is handled, so work enqueued while handling joins
            // the same list and runs in this loop in order.
            service.onHandleWork(queued.remove(0));
        }
    }

    /**
     * Registers FileDownloader's separate-process service so the downloader can bind to it. Both
     * "processes" share one JVM here: the service's handler takes over the app side's message flow
     * (a singleton), so the app side's receiver is given back.
     */
    public static void connectDownloader(Application app) throws ReflectiveOperationException {
        Field receiver = MessageSnapshotFlow.class.getDeclaredField("receiver");
        receiver.setAccessible(true);
        // Read before the service is built, because building it replaces this receiver.
        Object appSide = receiver.get(MessageSnapshotFlow.getImpl());
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get();
        // If the app side had no receiver yet, there is nothing to restore.
        if (appSide != null) {
            MessageSnapshotFlow.getImpl().setReceiver((MessageSnapshotFlow.MessageReceiver) appSide);
        }
        // From now on, binding to this component hands back the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(intent));
    }
}
