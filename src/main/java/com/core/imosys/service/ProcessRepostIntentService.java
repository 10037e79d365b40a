/*
 * Runs queued background work that turns a post link into downloaded media files. For a link it
 * fetches the page with Jsoup, cuts out the JSON assigned to window._sharedData and parses it with
 * Gson into an InstagramResponse. Depending on AppConfig.autoDownload and the intent extras, that
 * response is either broadcast to local receivers or passed to downloadResponse, which records the
 * post in RealmInstagramStore, shows a notification and queues one FileDownloader task per media
 * file. A ShareData extra instead starts one download whose outcome is broadcast as a ShareStatus.
 * Finished post files are added to the store and handed to the media scanner.
 */
package com.core.imosys.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.core.imosys.utils.AppConfig;
import com.core.imosys.utils.AppTracker;
import com.core.imosys.utils.NetworkUtils;
import com.core.imosys.data.network.model.Edge;
import com.core.imosys.data.network.model.EdgeSidecarToChildren;
import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.data.network.model.InstagramTag;
import com.core.imosys.data.network.model.ShareData;
import com.core.imosys.data.network.model.ShareStatus;
import com.core.imosys.data.network.model.Tag;
import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.ui.main.MainActivity;
import com.floatingapps.instagram.downloader.R;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Work arrives through enqueue and runs in onHandleWork on a worker thread, so toasts are posted
 * to the main looper.
 */
public class ProcessRepostIntentService extends JobIntentService {

    private static final String TAG = ProcessRepostIntentService.class.getName();
    /**
     * Static, so the count shown by showNotification keeps growing across service instances in one
     * process until resetNotificationCount sets it back to 0.
     */
    public static int notificationCount = 0;

    /**
     * Built once in onCreate and reused for every broadcast; extras put on it stay there, so each
     * later broadcast copy also carries extras set by earlier ones.
     */
    private Intent broadcastIntent;

    /**
     * Holds the listener from the most recent download call; most listener callbacks compare a
     * task's listener with this field.
     */
    private FileDownloadListener downloadListener;

    private ArrayList<InstagramTag> tags = new ArrayList<>();

    public ProcessRepostIntentService() {
    }

    /**
     * The name argument is ignored; like the no-argument constructor, it leaves setup to onCreate.
     */
    public ProcessRepostIntentService(String name) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Results and share statuses are all sent with this action, so local receivers must
        // register for it to get the BROAD_CAST_DATA and BROAD_CAST_SHARE extras.
        broadcastIntent = new Intent("com.imosys.ProcessRepostIntentService");
    }

    public static void enqueue(Context context, Intent intent) {
        try {
            // All work uses job id 1, as JobIntentService expects one id per service class; if
            // enqueueWork throws, the stack trace is printed and the intent is dropped.
            enqueueWork(context, ProcessRepostIntentService.class, 1, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // With auto download off, the extras choose the path: a non-empty URL is only fetched and
        // its response broadcast, otherwise a serialized response is downloaded, and failing that
        // a ShareData starts a share download. Missing extras make requireNonNull throw.
        if (!AppConfig.autoDownload) {
            String stringUrl = Objects.requireNonNull(intent.getExtras()).getString("EXTRA_INSTAGRAM_URL");

            if (!TextUtils.isEmpty(stringUrl)) {
                InstagramResponse instagramResponse = fetchResponse(stringUrl);
                // The response is null when fetching or parsing failed; it is broadcast either
                // way.
                broadcastIntent.putExtra("BROAD_CAST_DATA", instagramResponse);
                // The copy holds the extras as they are now; LocalBroadcastManager delivers it
                // later on the main thread while the shared instance keeps changing.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(broadcastIntent));
            } else {
                InstagramResponse instagramResponse = (InstagramResponse) intent.getExtras().getSerializable("EXTRA_INSTAGRAM_RESPO");
                if (instagramResponse != null) {
                    // The original URL set by fetchResponse becomes the key for the saved check
                    // and for the stored post.
                    downloadResponse(instagramResponse, instagramResponse.getOriginalUrl());
                } else {
                    ShareData shareData = (ShareData) intent.getExtras().getSerializable("EXTRA_INSTAGRAM_SHARE");
                    if (shareData != null) {
                        downloadShare(shareData);
                    }
                }
            }
        } else {
            // With auto download on, the URL is fetched and downloaded at once with no broadcast;
            // a null response from a network, URL or parse failure ends the work silently.
            final String stringUrl = Objects.requireNonNull(intent.getExtras()).getString("EXTRA_INSTAGRAM_URL");
            InstagramResponse instagramResponse = fetchResponse(stringUrl);
            if (instagramResponse != null) {
               downloadResponse(instagramResponse, stringUrl);
            }
        }
    }

    private InstagramResponse fetchResponse(String stringUrl) {
        InstagramResponse response = null;
        Document document;
        try {
            // Blocks this worker thread for up to 60 seconds; an IOException, or an
            // IllegalArgumentException such as one for a malformed URL, returns null.
            document = Jsoup.connect(stringUrl).timeout(60000).get();
        } catch (IOException e1) {
            Log.d(TAG, e1.getMessage());
            e1.printStackTrace();
            return response;
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            Log.d(TAG, e2.getMessage());
            return response;
        }

        // Only script tags of type text/javascript inside body are searched.
        Elements scripts = document.getElementsByTag("body").select("script[type=text/javascript]");

        // The page data is embedded as JSON in the script that assigns window._sharedData
        for (Element script : scripts) {
            String s = script.toString();
            String json;
            if (s.contains("window._sharedData")) {
                // Takes the text from the first '{' to the last '}' in the script element, so
                // semicolons inside the embedded object stay in it.
                json = s.substring(s.indexOf("{"), s.lastIndexOf("}") + 1);

                Gson gson = new Gson();
                try {
                    response = gson.fromJson(json, InstagramResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, e.getMessage());
                    // A parse failure stops the search, so later scripts are never tried and null
                    // is returned.
                    break;
                }
            } else {
                continue;
            }
            assert response != null;
            // The post's link; in the popup path it later becomes the key passed to isSaved and
            // savePost.
            response.setOriginalUrl(stringUrl);
            // Only the first matching script is used; when none matches, the loop ends and null is
            // returned.
            break;
        }

        return response;
    }

    private void showToast(String message) {
        // onHandleWork runs on a worker thread without a Looper, so the Toast is posted to the
        // main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(ProcessRepostIntentService.this.getApplicationContext(), message,
                    Toast.LENGTH_SHORT).show();
        });
    }

    private void downloadShare(ShareData shareData) {
        if (!NetworkUtils.isOnline(this)) {
            showToast(getString(R.string.no_internet_connection));
        } else {
            // getDownloadDir creates the folder if needed, but its path is returned even when
            // creation fails.
            final String path = getDownloadDir().getPath();
            // The completed and error callbacks compare task.getListener() with the listener
            // itself, so reassigning this field leaves tasks from an earlier call their own result.
            downloadListener = createDownloadListener(true);

            ShareStatus shareStatus = new ShareStatus();
            // The file name is computed here with AppTracker.getFileName for the status, while
            // setPath(path, true) below treats path as a directory and lets FileDownloader name
            // the saved file.
            shareStatus.setFile(path + File.separator + AppTracker.getFileName(shareData.getUrl()));
            shareStatus.setVideo(shareData.isVideo());
            shareStatus.setRepost(shareData.isRepost());

            // The ShareStatus tag travels with the task and is read back in completed or error.
            FileDownloader.getImpl()
                    .create(shareData.getUrl())
                    .setTag(shareStatus)
                    .setPath(path, true)
                    .setListener(downloadListener).start();

        }
    }

    private void downloadResponse(InstagramResponse instagramResponse, String url) {
        if (!NetworkUtils.isOnline(this)) {
            showToast(getString(R.string.no_internet_connection));
        } else {

            // When the store reports this URL as saved, nothing is queued and only a toast is
            // shown.
            if (RealmInstagramStore.create(this).isSaved(url)) {
                showToast(getString(R.string.item_al_downloaded));
            } else {

                showToast("Start download ...");
                downloadListener = createDownloadListener(false);

                // Each Tag gets the post URL, its destination path and video flag; setUrl then
                // gets the media address that the task loop below fetches through getUrl.
                final ArrayList<Tag> tal = new ArrayList<>();
                // Tasks started through this queue set get downloadListener as their listener,
                // which is what the identity checks in the listener compare against.
                FileDownloadQueueSet fileDownloadQueueSet = new FileDownloadQueueSet(downloadListener);
                final List<BaseDownloadTask> tasks = new ArrayList<>();
                // Only the first post page entry is used; an empty or missing list ends with a
                // parse error toast and nothing is saved.
                if (instagramResponse.getEntryData().getPostPage() != null && instagramResponse.getEntryData().getPostPage().size() > 0) {

                    // The top media item's video flag; a single-media post uses it for its tag,
                    // while carousel children use their own flags.
                    boolean isVideo = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getIsVideo();
                    // The post is saved before any file is queued. It stays hidden, and isSaved
                    // false for its url, until its first file completes.
                    RealmInstagramStore.create(this).savePost(instagramResponse, url);

                    // Shown once per post before any file is queued, so it counts queued posts,
                    // not finished files.
                    showNotification();

                    // Progress callbacks are not requested; progress() does nothing with them
                    // anyway.
                    fileDownloadQueueSet.disableCallbackProgressTimes();

                    EdgeSidecarToChildren edgeSidecarToChildren = null;

                    // Any exception while reading the carousel children leaves
                    // edgeSidecarToChildren null, so the post is handled as one media item.
                    try {
                        edgeSidecarToChildren = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeSidecarToChildren();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                    // Single media: a video takes its video URL and an image its display URL,
                    // giving one tag.
                    if (edgeSidecarToChildren == null) {
                        String downloadUrl;
                        if (!instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getIsVideo()) {
                            downloadUrl = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getDisplayUrl();
                        } else {
                            downloadUrl = instagramResponse.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getVideoUrl();
                        }
                        String destination = getDownloadDir().getPath() + File.separator + AppTracker.getFileName(downloadUrl);
                        Log.e("Error", "PARSE PATH = " + destination);
                        Tag tag = new Tag(url, destination, isVideo);
                        tag.setUrl(downloadUrl);
                        tal.add(tag);
                    } else {
                        // Carousel: one tag per child, with the address and flag picked from that
                        // child's own video flag, so two images and a video give three tags and
                        // three tasks.
                        for (Edge edge : edgeSidecarToChildren.getEdges()) {
                            if (edge.getNode().getIsVideo()) {
                                String downloadUrl;

                                downloadUrl = edge.getNode().getVideoUrl();

                                String destination = getDownloadDir().getPath() + File.separator + AppTracker.getFileName(downloadUrl);
                                Log.e("Error", "PARSE PATH = " + destination);
                                Tag tag = new Tag(url, destination, true);
                                tag.setUrl(downloadUrl);
                                tal.add(tag);
                            } else {
                                String downloadUrl;
                                downloadUrl = edge.getNode().getDisplayUrl();


                                String destination = getDownloadDir().getPath() + File.separator + AppTracker.getFileName(downloadUrl);
                                Log.e("Error", "PARSE PATH = " + destination);

                                Tag tag = new Tag(url, destination, false);
                                tag.setUrl(downloadUrl);
                                tal.add(tag);
                            }

                        }
                    }


                    for (Tag tag : tal) {
                        // setPath with false makes the tag's path the full file path, so the file
                        // lands exactly where scanMedia later looks for it.
                        tasks.add(FileDownloader.getImpl()
                                .create(tag.getUrl())
                                .setTag(tag)
                                .setPath(tag.getPath(), false));
                    }

                    // Each failed task is retried once before error is called; downloadTogether
                    // runs the tasks in parallel, and nothing is fetched until start.
                    fileDownloadQueueSet.setAutoRetryTimes(1);
                    fileDownloadQueueSet.downloadTogether(tasks);
                    fileDownloadQueueSet.start();

                    Log.d(TAG, "Start Download");

                } else {
                    showToast("Error when parse data");
                }

            }

        }
    }

    /**
     * Resolves InstagramDownloader under the external storage root and creates it with mkdirs when
     * absent; the mkdirs result is only logged, and the folder is returned whether or not it
     * exists.
     */
    private File getDownloadDir() {
        File rootDir = Environment.getExternalStorageDirectory();
        final File folder = new File(rootDir, "InstagramDownloader");
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();

            if (success) {
                Log.d("MK", "TRUE");
            } else {
                Log.d("MK", "FALSE");
            }
        }

        Log.e("Error", "Output = " + folder.getPath());

        return folder;
    }

    /**
     * isShare picks the completed and error handling: share tasks broadcast a ShareStatus, post
     * tasks update the store. The other callbacks have only empty branches.
     */
    private FileDownloadListener createDownloadListener(final boolean isShare) {
        return new FileDownloadListener() {

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                if (task.getListener() == downloadListener) {
                    if (isShare) {

                    } else {

                    }

                } else {
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (task.getListener() == downloadListener) {

                } else {
                }
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                super.connected(task, etag, isContinue, soFarBytes, totalBytes);

                if (task.getListener() == downloadListener) {
                    if (isShare) {

                    } else {

                    }

                } else {
                }


            }

            @Override
            protected void completed(BaseDownloadTask task) {

                if (task.getListener() == this) {
                    if (isShare) {
                        ShareStatus shareStatus = (ShareStatus) task.getTag();
                        shareStatus.setFile(shareStatus.getFile());
                        // Status 1 marks a finished share; error sets 2.
                        shareStatus.setStatus(1);

                        // The ShareStatus goes out under BROAD_CAST_SHARE on the shared intent,
                        // copied at send time.
                        broadcastIntent.putExtra("BROAD_CAST_SHARE", shareStatus);
                        LocalBroadcastManager.getInstance(ProcessRepostIntentService.this).sendBroadcast(new Intent(broadcastIntent));

                    } else {
                        showToast(getString(R.string.download_complete));
                        // Each completed file adds its own tag and shows its own toast, so a
                        // three-file carousel gives three toasts; the file is then passed to the
                        // media scanner.
                        RealmInstagramStore.create(ProcessRepostIntentService.this).addTag((Tag) task.getTag());
                        scanMedia(((Tag) task.getTag()).getPath());
                    }

                } else {
                }

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                if (task.getListener() == downloadListener) {


                } else {
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable throwable) {
                // Logged for every failing task, share or not; post tasks get no other error
                // handling, so a failed file's tag is never added.
                Log.d(TAG, throwable.getMessage());
                if (task.getListener() == this) {

                    if (isShare) {

                        ShareStatus shareStatus = (ShareStatus) task.getTag();
                        shareStatus.setFile(shareStatus.getFile());
                        // Status 2 marks a failed share for the receiver.
                        shareStatus.setStatus(2);

                        broadcastIntent.putExtra("BROAD_CAST_SHARE", shareStatus);
                        LocalBroadcastManager.getInstance(ProcessRepostIntentService.this).sendBroadcast(new Intent(broadcastIntent));

                    } else {


                    }

                } else {
                }


            }

            @Override
            protected void warn(BaseDownloadTask task) {
                if (task.getListener() == downloadListener) {

                } else {
                }
            }

            @Override
            protected void started(BaseDownloadTask task) {
                if (task.getListener() == downloadListener) {


                } else {
                }
            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable throwable, int soFarBytes, int totalBytes) {
                super.retry(task, throwable, soFarBytes, totalBytes);

                if (task.getListener() == downloadListener) {


                } else {
                }


            }
        };
    }

    /**
     * On Android O and later, channel 123456 is created on each call; creating an existing channel
     * again does not reset it.
     */
    void showNotification() {
        Log.d(TAG, "Start Notification");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Create an explicit intent for an Activity in your app
        Intent intent = new Intent(this, MainActivity.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("123456", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(mChannel);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, which opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationCount++;
        // With the fixed notification id below, each call replaces the previous notification, so
        // after three posts the text reads 3 followed by the one_share_url_added string.
        String text = notificationCount + " " + getString(R.string.one_share_url_added);

        // The title is empty above Android M, otherwise it is the splash app name.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "123456")
                .setSmallIcon(R.drawable.icon_mini)
                .setContentTitle(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? "" : getString(R.string.splash_app_name))
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setGroup("group")
                .setGroupSummary(true);


        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Id 1234 is fixed, so at most one such notification is shown at a time.
        notificationManager.notify(1234, mBuilder.build());

        Log.d(TAG, "End Notification");

    }

    /**
     * Asks the media scanner to index the one finished file so that media apps can list it; the
     * callback only logs the scanned path.
     */
    private void scanMedia(String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);

        MediaScannerConnection.scanFile(this, paths.toArray(new String[]{path}),
                null,
                (path1, uri) -> Log.d("SCAN COMPLETED: ", path1));
    }

    /**
     * Resets the shared counter so the next notification text starts again from 1.
     */
    public static void resetNotificationCount() {
        ProcessRepostIntentService.notificationCount = 0;
    }
}
