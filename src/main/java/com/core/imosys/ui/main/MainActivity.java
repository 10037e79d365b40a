/*
 * Runs the main screen: a RecyclerView of saved Instagram items, a navigation drawer with an
 * auto-download switch, delete controls and a rate dialog. The activity mostly forwards user input
 * to an injected MainMvpPresenter. The presenter calls back through the MainMvpView methods to
 * show lists, change layout visibility and open other screens. initViews must run before the other
 * hooks, because it injects the presenter, attaches this view and binds the views everything else
 * touches. The presenter is detached in onDestroy.
 */
package com.core.imosys.ui.main;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.data.network.model.WrapInstagramModel;
import com.core.imosys.service.ProcessRepostIntentService;
import com.core.imosys.ui.adapter.InstagramAdapter;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.custom.DialogRateMe;
import com.core.imosys.ui.detail2.DetailActivity2;
import com.core.imosys.ui.guide.GuidActivity;
import com.core.imosys.utils.AppTracker;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, InstagramAdapter.ItemActionListener, DialogRateMe.DialogRateMeListener, MainMvpView {

    /**
     * Filled by Dagger in initViews and null before that.
     */
    @Inject
    MainMvpPresenter<MainMvpView> presenter;
    @BindView(R.id.recycleView)
    RecyclerView mainContent;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.layout_control)
    LinearLayout layoutControl;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;
    @BindView(R.id.action_selectall)
    CheckBox mSelectAll;
    @BindView(R.id.action_remove_ads)
    ImageButton actionRemoveAds;
    @BindView(R.id.tutorial)
    ScrollView tutorial;
    @BindView(R.id.cmd_skip)
    TextView cmdSkip;
    @BindView(R.id.action_delete)
    ImageButton actionDelete;
    /**
     * True during the two seconds after a back press reaches confirmExit without exiting.
     */
    private boolean doubleBackToExit;
    private DialogRateMe rateMeDialog;
    /**
     * Stays null until the first showInstagramList call; onNativeAdLoaded checks for that, other
     * users of it do not.
     */
    private InstagramAdapter instagramAdapter;
    /**
     * The switch inside the nav_switch menu item's action view, looked up in initNavSwitch.
     */
    private SwitchCompat navSwitch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Injection must come before attachView, which needs a non-null presenter. Binding fills
        // the @BindView fields that initData uses.
        getComponent().injectMainActivity(this);
        presenter.attachView(this);
        setUnbinder(ButterKnife.bind(this));
    }

    @Override
    protected void initData() {
        // On this screen the skip control has no click handler (the view binding only stores it as
        // a field), so it is hidden.
        cmdSkip.setVisibility(View.GONE);
        navView.setNavigationItemSelectedListener(this);
        // The dialog reports the user's choice back through onRateDeclined and onRateNow.
        rateMeDialog = new DialogRateMe(this);
        rateMeDialog.setListener(this);

        mainContent.setLayoutManager(new LinearLayoutManager(this));

        presenter.setupAds(this);
        // The clipboard service starts only with storage write permission; otherwise it waits for
        // onRequestPermissionsResult with code 1001.
        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else {
            presenter.startClipboardService(this);
        }
        // initNavSwitch must come before showSwitchState, because the presenter may answer with
        // setSwitchChecked, which dereferences navSwitch.
        initNavSwitch();
        presenter.showSwitchState();
        AppTracker.track(this);
    }

    /**
     * Finds the switch through the menu item's action view and starts it checked until the
     * presenter says otherwise. Each click passes the already toggled state to toggleAutoDownload.
     */
    void initNavSwitch() {
        navSwitch = navView
                .getMenu()
                .findItem(R.id.nav_switch)
                .getActionView()
                .findViewById(R.id.cmd_switch);
        navSwitch.setChecked(true);
        navSwitch.setOnClickListener(view -> {
            presenter.toggleAutoDownload(navSwitch.isChecked());
        });
    }

    @Override
    protected void initListeners() {
        presenter.prepareNativeAds(this);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        presenter.onNativeAdLoaded(nativeAd);
        // An ad that arrives before the list adapter exists reaches only the presenter. Posting to
        // the main looper keeps the adapter change on the UI thread, whatever thread delivered the
        // ad.
        if (instagramAdapter != null) {
            new Handler(this.getMainLooper()).post(() -> instagramAdapter.addNativeAd(nativeAd));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                // Only request 1001 is handled. A grant starts the clipboard service; a denial or
                // an empty result leaves it unstarted until initData asks again.
                if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.startClipboardService(this);
                }
                return;
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the repost service's count is reset
        // whenever the user returns to this screen.
        ProcessRepostIntentService.resetNotificationCount();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the base teardown, and presenter.onDestroyed runs only after
        // super.onDestroy has finished.
        presenter.detachView();
        super.onDestroy();
        presenter.onDestroyed();
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press. Otherwise the presenter decides, and it can answer
        // through confirmExit or closeScreen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            presenter.onBackPress();
        }
    }

    @OnClick({R.id.drawer_menu_iv, R.id.action_selectall, R.id.action_instagram, R.id.action_real_delete, R.id.action_cancel, R.id.action_remove_ads, R.id.action_delete})
    public void onViewClicked(View view) {
        // One handler serves all seven bound clickable views. A click on action_remove_ads matches
        // no case and passes through the switch.
        switch (view.getId()) {
            case R.id.drawer_menu_iv:
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.action_selectall:
                // isChecked already holds the new state, because a CheckBox toggles itself before
                // its click listener runs.
                presenter.selectAll(mSelectAll.isChecked());
                break;
            case R.id.action_instagram:
                presenter.openInstagram(this);
                break;
            case R.id.action_real_delete:
                // Depends on instagramAdapter, which exists only after showInstagramList has been
                // called.
                presenter.deleteItems(instagramAdapter.getCheckedUrls());
                break;
            case R.id.action_cancel:
                presenter.cancelDelete();
                break;
            case R.id.action_delete:
                // Delete mode opens with select-all ticked, and the presenter is told afterwards.
                mSelectAll.setChecked(true);
                presenter.enterDeleteMode();
                break;
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every item, unknown ones included, closes the drawer and returns true, so the tap counts
        // as handled.
        switch (item.getItemId()) {
            case R.id.nav_tutorial:
                presenter.showTutorial();
                break;
            case R.id.nav_rateme:
                presenter.rateApp(false);
                break;
            case R.id.nav_privacy:
                // Opens the privacy policy page in whichever app handles a VIEW intent for that
                // web address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/view")));
                break;
            case R.id.nav_facebook:
                presenter.openFacebookPage();
                break;
            case R.id.nav_instagram:
                presenter.openInstagramPage();
                break;
            default:
                break;
        }

        closeDrawer();
        return true;
    }

    private void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }


    @Override
    public void openPlayStore(String packageName) {
        try {
            // Builds the store URI by appending the package name to the details query.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            // No Play Store app installed, fall back to the web page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void openGuide() {
        startActivity(new Intent(this, GuidActivity.class));
    }

    @Override
    public void showRateDialog(boolean showAll) {
        rateMeDialog.show(showAll);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void confirmExit() {
        // A second back press within two seconds leaves the screen
        if (doubleBackToExit) {
            super.onBackPressed();
        } else {
            doubleBackToExit = true;
            Toast.makeText(this, R.string.double_click_to_exit, Toast.LENGTH_SHORT).show();
            // new Handler() uses the current thread's looper. The flag clears after 2000 ms, so a
            // second press at 1.5 s exits but one at 2.5 s shows the toast again.
            new Handler().postDelayed(() -> {
                doubleBackToExit = false;
            }, 2000L);
        }
    }

    @Override
    public void showRateDialog() {
        // Same as showRateDialog(true).
        rateMeDialog.show(true);
    }

    @Override
    public void showInstagramList(ArrayList<WrapInstagramModel> urls) {
        // The first call builds the adapter with this activity as its item listener; later calls
        // pass the new list to updateItems instead of rebuilding.
        if (instagramAdapter == null) {
            instagramAdapter = new InstagramAdapter(this, urls, this);
            mainContent.setAdapter(instagramAdapter);
        } else {
            instagramAdapter.updateItems(urls);
        }
    }

    @Override
    public void onRateDeclined(boolean dontAskAgain, boolean closeScreen) {
        // onRateDialogResult takes closeScreen before dontAskAgain, the reverse of this method's
        // parameter order.
        presenter.onRateDialogResult(closeScreen, dontAskAgain, false);
    }

    @Override
    public void onRateNow(boolean closeScreen) {
        // Rating now never sets don't-ask-again.
        presenter.onRateDialogResult(closeScreen, false, true);
    }

    @Override
    public void onItemClick(String url) {
        Intent intent = new Intent(this, DetailActivity2.class);
        // The url travels under the EXTRA_INSTAGRAM_URL extra key, which the detail screen must
        // read under the same name.
        intent.putExtra("EXTRA_INSTAGRAM_URL", url);
        startActivity(intent);
    }

    @Override
    public void onRepost(String url) {
        presenter.repost(url, this);
    }

    @Override
    public void onDelete(String url) {
        presenter.download(url, this);
    }

    @Override
    public void setControlVisibility(int visibility) {
        // Visibility arguments are View constants such as VISIBLE or GONE and are passed straight
        // through.
        layoutControl.setVisibility(visibility);
    }

    @Override
    public void setDeleteLayoutVisibility(int visibility) {
        layoutDelete.setVisibility(visibility);
    }

    @Override
    public void setAllSelected(boolean selected) {
        // Requires instagramAdapter, which exists only after the first showInstagramList call.
        instagramAdapter.setAllChecked(selected);
    }

    @Override
    public void setSelectionMode(boolean selected) {
        // Same precondition: instagramAdapter must already exist.
        instagramAdapter.setSelectionMode(selected);
    }

    @Override
    public void setRemoveAdsVisibility(int visibility) {
        actionRemoveAds.setVisibility(visibility);
    }

    @Override
    public void setTutorialVisibility(int visibility) {
        tutorial.setVisibility(visibility);
    }

    @Override
    public void setDeleteButtonVisibility(int visibility) {
        actionDelete.setVisibility(visibility);
    }

    @Override
    public void setSwitchChecked(boolean checked) {
        // Needs navSwitch, which initNavSwitch sets during initData.
        navSwitch.setChecked(checked);
    }
}
