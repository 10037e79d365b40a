/*
 * Drives the main screen's list of saved posts. attachView registers the presenter as a Realm
 * change listener, and every change recounts the stored items, rebuilds the list through wrapItems
 * and refreshes the tutorial, delete and remove-ads controls. setupAds must run before anything
 * that reads the activity field, because it stores the activity that ad loading, billing and
 * openFacebookPage rely on, and then starts billing. Native ads load one at a time into nativeAds,
 * which wrapItems interleaves into the list; detachView destroys them and unregisters the Realm
 * listener. Billing callbacks verify purchases and switch ads off in the data manager, while
 * deleteMode decides which control bar is shown.
 */
package com.core.imosys.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.d_2;
import com.android.billingclient.api.h;
import com.core.imosys.data.DataManager;
import com.core.imosys.data.db.SavedPost;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.network.model.WrapInstagramModel;
import com.core.imosys.service.ClipboardListenerService;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.base.BasePresenter;
import com.core.imosys.utils.AppConfig;
import com.core.imosys.utils.AppTracker;
import com.core.imosys.utils.SignatureVerifier;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter<V extends MainMvpView> extends BasePresenter<V> implements h, MainMvpPresenter<V>, RealmChangeListener<Realm> {

    // Base-36 digit table: '0'-'9' followed by 'a'-'z'
    private static final char[] BASE36_DIGITS;

    static {
        BASE36_DIGITS = new char[36];
        for (int i = 0; i < 10; i++) {
            BASE36_DIGITS[i] = (char) (i + '0');
        }
        for (int i = 10; i < 36; i++) {
            BASE36_DIGITS[i] = (char) (i + 'a' - 10);
        }
    }

    /**
     * Selection-mode flag; every change to it is followed by updateLoadingVisibility and
     * setSelectionMode so the layout and the list stay in step.
     */
    boolean deleteMode = false;
    /**
     * Set only in setupAds and null until then, so openFacebookPage, billing and ad loading depend
     * on setupAds having run first.
     */
    private BaseActivity activity;
    /**
     * Ads loaded so far, in load order; wrapItems cycles through them and detachView destroys each
     * one.
     */
    private ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Last known number of saved items, refreshed by setupAds and onChange; onNativeAdLoaded
     * compares the ad count against it to decide whether to load another ad.
     */
    private int itemCount = 0;

    @Inject
    public MainPresenter(DataManager dataManager,
                         io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void attachView(V mvpView) {
        super.attachView(mvpView);
        // Registered here and removed in detachView, so each attach must be paired with a detach
        // or the presenter keeps receiving Realm changes.
        getDataManager().getRealm().addChangeListener(this);
        getDataManager().getItems();
    }

    @Override
    public void startClipboardService(BaseActivity activity) {
        // Guarded by the service's static flag, so repeated calls do not issue another start
        // request while it runs.
        if (!ClipboardListenerService.isRunning) {
            activity.startService(new Intent(activity, ClipboardListenerService.class));
        }
    }

    @Override
    public void openInstagramPage() {
        getView().openPlayStore("com.floatingapps.instagram.downloader");
    }

    @Override
    public void openFacebookPage() {
        // Needs the activity stored by setupAds to read the resource string.
        String facebookPage = activity.getString(R.string.facebook_app_download);
        getView().openPlayStore(facebookPage);
    }

    @Override
    public void showTutorial() {
        getView().openGuide();
    }

    @Override
    public void rateApp(boolean showAll) {
        getView().showRateDialog(showAll);
    }

    @Override
    public void onRateDialogResult(boolean closeScreen, boolean dontAskAgain, boolean rateNow) {

        // Recorded before any navigation, so the opt-out persists even when the screen closes.
        if (dontAskAgain)
            getDataManager().markDontAgain();

        // With closeScreen set, the Play Store opens first (only if rateNow) and the screen then
        // closes; without it, the store opens only when rateNow is set, and otherwise nothing
        // happens.
        if (closeScreen) {
            if (rateNow)
                getView().openPlayStore("com.floatingapps.instagram.downloader");
            getView().closeScreen();
        } else if (rateNow) {
            getView().openPlayStore("com.floatingapps.instagram.downloader");
        }

    }

    @Override
    public void onBackPress() {
        // The rate dialog takes the back press when the user has not opted out and the data
        // manager says it is due; it is marked shown before display so the data manager can decide
        // differently on later presses, which otherwise go to confirmExit.
        if (!getDataManager().isDontAgain() && getDataManager().shouldShowRateDialog()) {
            getDataManager().markRateDialogShown();
            getView().showRateDialog();
        } else {
            getView().confirmExit();
        }
    }

    @Override
    public void setupAds(BaseActivity activity) {
        this.activity = activity;

        // Zero items shows the tutorial and hides the delete button; any item does the reverse.
        itemCount = getDataManager().getItems().size();

        getView().setTutorialVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
        getView().setDeleteButtonVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);

        getView().showInstagramList(wrapItems(getDataManager().getItems()));
        getView().setRemoveAdsVisibility(!getDataManager().isAdsEnabled() ? View.GONE : View.VISIBLE);

        // Billing starts last, after activity is stored, because its callbacks read activity for
        // the SKU string.
        setupBillingClient();

    }

    @Override
    public void repost(String id, final Context context) {
        // The first media entry of this post supplies the shared file, so the post needs at least
        // one media item.
        final SavedPost post = getDataManager().getSavedPost(id);
        final boolean isVideo = post.isVideo();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "image/jpeg");
        // Lists every activity able to receive a send of this MIME type; the loop hands the post
        // to the first whose package name contains the app_packge string and stops, and nothing is
        // sent when none match.
        List<ResolveInfo> resInfos = context.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.packageName.contains(context.getString(R.string.app_packge))) {
                if (info.activityInfo.packageName.contains(context.getString(R.string.app_packge))) {
                    // The caption goes both to the clipboard and to EXTRA_TEXT, with an empty
                    // string sent when the caption is empty.
                    AppTracker.copyToClipboard(post.getCaption(), context);
                    assert post.getMediaList().get(0) != null;
                    Uri uri = AppTracker.getFileUri(context, post.getMediaList().get(0).getUrl());
                    intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(post.getCaption()) ? "" : post.getCaption());
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Naming the exact component makes the intent explicit, so no chooser is
                    // shown.
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    context.startActivity(intent);
                    break;
                }

            }


        }
    }

    @Override
    public void download(String id, Context context) {
        getDataManager().downloadPost(id);
    }

    @Override
    public void openInstagram(Context context) {
        // If the package is not installed the launch intent is null and startActivity throws; the
        // catch only prints the trace.
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getString(R.string.app_packge));
            context.startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enterDeleteMode() {

        // Entering selection mode swaps the normal controls for the delete bar.
        deleteMode = true;
        updateLoadingVisibility();
        getView().setSelectionMode(deleteMode);
    }

    @Override
    public void cancelDelete() {
        deleteMode = false;
        updateLoadingVisibility();
        getView().setSelectionMode(deleteMode);
    }

    @Override
    public void deleteItems(ArrayList<String> items) {
        // Leaves selection mode before handing the ids to the data manager, so the UI returns to
        // normal whatever the deletion does.
        deleteMode = false;
        updateLoadingVisibility();
        getView().setSelectionMode(deleteMode);
        getDataManager().deleteItems(items);
    }

    @Override
    public void selectAll(boolean select) {
        getView().setAllSelected(select);
    }

    /**
     * Runs on every Realm change while attached and redraws the whole list from the current items.
     */
    @Override
    public void onChange(Realm realm) {
        itemCount = getDataManager().getItems().size();
        getView().setTutorialVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
        if (getDataManager().isAdsEnabled()) {
            // Requests one more ad when fewer are held than one per adInterval items, e.g. 12
            // items at interval 5 want 2 ads; onNativeAdLoaded keeps chaining loads up to that
            // count, and with a null activity prepareNativeAds does nothing.
            if (nativeAds.size() < itemCount / AppConfig.adInterval) {
                prepareNativeAds(activity);
            }
        }
        getView().showInstagramList(wrapItems(getDataManager().getItems()));
        getView().setRemoveAdsVisibility(getDataManager().isAdsEnabled() ? View.VISIBLE : View.GONE);
        getView().setDeleteButtonVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
    }


    @Override
    public void detachView() {
        super.detachView();

        // Ads are destroyed before the Realm listener is dropped.
        for (NativeAd ad : nativeAds)
            ad.destroy();

        getDataManager().getRealm().removeChangeListener(this);
    }

    private void updateLoadingVisibility() {
        // The delete bar and the normal controls are always opposite: one VISIBLE, the other GONE.
        getView().setDeleteLayoutVisibility(deleteMode ? View.VISIBLE : View.GONE);
        getView().setControlVisibility(deleteMode ? View.GONE : View.VISIBLE);
    }

    // Inserts an ad placeholder every AppConfig.adInterval items, cycling through the loaded native ads
    private ArrayList<WrapInstagramModel> wrapItems(ArrayList<InstagramModel> items) {
        // j walks nativeAds round-robin for the in-list slots; pos is the index of the current
        // item in items.
        int j = 0;
        int pos = 0;
        ArrayList<WrapInstagramModel> models = new ArrayList<>();
        if (getDataManager().isAdsEnabled()) {

            for (InstagramModel item : items) {
                // An ad slot goes before the item at pos when pos+2 is a multiple of adInterval,
                // skipping pos 0; with adInterval 5 and 10 items, slots land before items 3 and 8,
                // giving 12 entries. Slots are added even with no ads loaded, then carrying no
                // NativeAd.
                if ((pos + 2) % AppConfig.adInterval == 0 && (pos > 0)) {
                    WrapInstagramModel ad = new WrapInstagramModel(null, null, false);
                    if (nativeAds.size() > 0) {
                        ad.setNativeAd(nativeAds.get(j));
                        j++;
                        if (j >= nativeAds.size())
                            j = 0;
                    }
                    models.add(ad);

                }
                models.add(new WrapInstagramModel(item, null, true));
                pos++;
            }


            // Short lists get one ad appended at the end: with adInterval 5, 3 items pass (3+2 <=
            // 5) and get a trailing slot, while 4 items fail but already got a slot before item 3.
            // With adInterval at least 2, an empty list yields a single ad entry.
            if (items.size() + 2 <= AppConfig.adInterval) {
                WrapInstagramModel ad = new WrapInstagramModel(null, null, false);
                if (nativeAds.size() > 0) {
                    ad.setNativeAd(nativeAds.get(0));
                }
                models.add(ad);
            }

        } else {


            for (InstagramModel item : items) {
                models.add(new WrapInstagramModel(item, null, true));
            }

        }
        return models;
    }

    @Override
    public void onDestroyed() {

    }

    /**
     * Appends the ad and, while fewer ads than itemCount / adInterval are held, starts the next
     * load, so ads arrive one after another rather than all at once.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        try {
            nativeAds.add(ad);

            if (nativeAds.size() < itemCount / AppConfig.adInterval) {
                Log.d("LOADADS", "load ads");
                prepareNativeAds(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Created in setupBillingClient; queryPurchases uses it and must not run before that.
     */
    private com.android.billingclient.api.b_2 billingClient;

    private void setupBillingClient() {
        // Built from the activity stored by setupAds, with this presenter passed in.
        billingClient = com.android.billingclient.api.b_2.a(activity).a(this).a();
        billingClient.a(new d_2() {
            // Existing purchases are queried only on an OK code when the user is not already pro;
            // the no-argument callback does nothing.
            @Override
            public void a(int billingResponseCode) {
                // 0 is the billing library's OK response code
                if (billingResponseCode == 0) {
                    if (getDataManager() != null && !getDataManager().isProUser())
                        queryPurchases();
                }
            }

            @Override
            public void a() {

            }
        });
    }

    private void queryPurchases() {
        // An OK response with activity set scans for the remove-ads SKU and disables ads on the
        // first verified match, then marks the user pro whether or not a match was found;
        // setupBillingClient skips pro users, so later setups do not query again.
        billingClient.a("inapp", (responseCode, purchasesList) -> {
            if (responseCode == 0 && activity != null) {
                String adsRemove = activity.getString(R.string.sku_remove_ads);
                for (com.android.billingclient.api.f_2 purchase : purchasesList) {
                    if (purchase.a().equals(adsRemove)) {
                        if (verifyPurchase(purchase)) {
                            getDataManager().setAdsEnabled(false);
                            break;
                        }
                    }
                }
                getDataManager().setProUser(true);
            }
        });
    }

    /**
     * Only an OK code with a non-null list passes each purchase to handlePurchase.
     */
    @Override
    public void a(int responseCode, List<com.android.billingclient.api.f_2> purchases) {
        if (responseCode == 0 && purchases != null) {
            for (com.android.billingclient.api.f_2 purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Needs activity for the SKU string; a verified remove-ads purchase thanks the user and
     * disables ads, and other SKUs are ignored.
     */
    private void handlePurchase(com.android.billingclient.api.f_2 purchase) {
        if (activity != null && verifyPurchase(purchase)) {
            String adsRemove = activity.getString(R.string.sku_remove_ads);

            if (purchase.a().equals(adsRemove)) {
                getView().showToastRes(R.string.thanks_update_pro);
                getDataManager().setAdsEnabled(false);
            }


        }
    }

    /**
     * Passes the key and two values read from the purchase to SignatureVerifier; an IOException
     * counts as a failed verification, so the purchase is ignored.
     */
    private boolean verifyPurchase(com.android.billingclient.api.f_2 purchase) {
        try {
            String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return SignatureVerifier.verify(base64EncodedPublicKey, purchase.c(), purchase.d());

        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public void prepareNativeAds(BaseActivity activity) {
        // Does nothing when ads are disabled or activity is null, as it is before setupAds.
        if (getDataManager().isAdsEnabled()) {
            if (activity != null) {
                loadNativeAd(activity);
            }
        }
    }


    private void loadNativeAd(BaseActivity activity) {
        // Each call creates a new NativeAd with the placement id from resources; errors are
        // ignored, so a failed load ends the chain of loads.
        final NativeAd newAd = new NativeAd(activity, activity.getString(R.string.facebook_native_ads));
        newAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The loaded ad goes to the view rather than straight into nativeAds; the null
                // check covers a view that has gone by the time loading finishes.
                if (getView() != null)
                    getView().onNativeAdLoaded(newAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        newAd.loadAd();
    }

    @Override
    public void showSwitchState() {
        // Copies the stored setting into the static AppConfig.autoDownload so code reading that
        // flag agrees with the switch.
        AppConfig.autoDownload = getDataManager().getAutoDownload();
        getView().setSwitchChecked(getDataManager().getAutoDownload());
    }

    @Override
    public void toggleAutoDownload(boolean isChecked) {
        // Updates both the static flag and the stored value, keeping the two equal.
        AppConfig.autoDownload = isChecked;
        getDataManager().setAutoDownload(isChecked);
    }
}
