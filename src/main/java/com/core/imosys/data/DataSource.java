/*
 * Implements DataManager by passing each call on to one of four collaborators. Post lookups,
 * deletions, ad flags and the pro flag go to InstagramStore. The rate-dialog counters and the
 * popup switch go to PopupPrefs. The Android Context serves downloads, the permission check and
 * the device id.
 */
package com.core.imosys.data;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.NetworkMarker;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.prefs.PopupPrefs;
import com.core.imosys.data.store.InstagramStore;
import com.core.imosys.service.ProcessRepostIntentService;
import com.core.imosys.ui.popup.PopupActivity;
import com.core.imosys.utils.AppConfig;

import io.realm.Realm;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * DataManager over the post store and the popup preferences. Auto download is kept as the opposite
 * of the show-popup flag, and the pro-user flag as the store's ad-dismissed flag.
 */
@Singleton
public class DataSource implements DataManager {

    /**
     * The Context starts the popup activity and enqueues the service, checks the permission and
     * reads the content resolver, so it must stay valid for this object's lifetime.
     */
    private final Context context;
    private final PopupPrefs prefs;
    private final NetworkMarker api;
    private final InstagramStore store;

    @Inject
    public DataSource(Context context, PopupPrefs prefs, NetworkMarker api, InstagramStore store) {
        this.context = context;
        this.prefs = prefs;
        this.api = api;
        this.store = store;
    }

    @Override
    public Realm getRealm() {
        return store.getRealm();
    }

    @Override
    public ArrayList<InstagramModel> getItems() {
        return store.getAllPosts();
    }

    @Override
    public InstagramModel getInstagramModel(String originalUrl) {
        return store.findInstagramModel(originalUrl);
    }

    @Override
    public SavedPost getSavedPost(String originalUrl) {
        return store.findPost(originalUrl);
    }

    /**
     * Hands the post's link to the service, as the clipboard listener does: with auto download off
     * the popup opens first and shows the fetched post.
     */
    @Override
    public void downloadPost(String originalUrl) {
        // This reads the static AppConfig.autoDownload and not the preference behind
        // getAutoDownload().
        if (!AppConfig.autoDownload) {
            Intent popup = new Intent(context, PopupActivity.class);
            // NEW_TASK is required to start an activity from a Context that is not an Activity.
            // CLEAR_TOP brings an already running popup forward and closes whatever sits above it.
            popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(popup);
        }
        Intent intent = new Intent(context, ProcessRepostIntentService.class);
        // The service looks up the link under this exact key string.
        intent.putExtra("EXTRA_INSTAGRAM_URL", originalUrl);
        // The service is enqueued in both branches, so with auto download off the popup opens and
        // the fetch runs at the same time.
        ProcessRepostIntentService.enqueue(context, intent);
    }

    @Override
    public void deleteItems(ArrayList<String> originalUrls) {
        store.deletePosts(originalUrls);
    }

    @Override
    public void deleteMediaUrl(String originalUrl, String mediaUrl) {
        store.removeMedia(originalUrl, mediaUrl);
    }

    @Override
    public boolean isAdsEnabled() {
        return store.isShowAd();
    }

    @Override
    public void setAdsEnabled(boolean enabled) {
        store.setShowAd(enabled);
    }

    @Override
    public boolean isProUser() {
        return store.isAdDismissed();
    }

    @Override
    public void setProUser(boolean proUser) {
        store.setAdDismissed(proUser);
    }

    @Override
    public boolean isDontAgain() {
        return prefs.isDontAgain();
    }

    @Override
    public boolean shouldShowRateDialog() {
        // True once the open count kept by incrementOpenCount reaches the limit held by
        // PopupPrefs.
        return prefs.hasReachedOpenLimit();
    }

    @Override
    public void markRateDialogShown() {
        prefs.resetOpenCount();
    }

    @Override
    public void markDontAgain() {
        prefs.markDontAgain();
    }

    @Override
    public void incrementOpenCount() {
        prefs.incrementOpenCount();
    }

    @Override
    public boolean getAutoDownload() {
        // The stored value is inverted: showPopup true reads as auto download false, and
        // setAutoDownload(true) stores showPopup false.
        return !prefs.isShowPopup();
    }

    @Override
    public void setAutoDownload(boolean autoDownload) {
        prefs.setShowPopup(!autoDownload);
    }

    @Override
    public boolean shouldRequestStoragePermission() {
        // Returns true while WRITE_EXTERNAL_STORAGE is not granted, which means a request is still
        // needed.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
