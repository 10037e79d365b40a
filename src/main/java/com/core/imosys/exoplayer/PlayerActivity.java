package com.core.imosys.exoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.ui.base.BaseActivity;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;
import com.google.android.exoplayer2.ae;
import com.google.android.exoplayer2.drm.i;
import com.google.android.exoplayer2.drm.k;
import com.google.android.exoplayer2.drm.n;
import com.google.android.exoplayer2.e.o;
import com.google.android.exoplayer2.e.p;
import com.google.android.exoplayer2.e.x;
import com.google.android.exoplayer2.g.c_2;
import com.google.android.exoplayer2.g_2;
import com.google.android.exoplayer2.h.l;
import com.google.android.exoplayer2.h.r;
import com.google.android.exoplayer2.h_2;
import com.google.android.exoplayer2.i.f_2;
import com.google.android.exoplayer2.i.z;
import com.google.android.exoplayer2.j;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.w;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Plays one video or a list from intent extras. The presenter handles share, repost, options and
 * delete.
 */
public class PlayerActivity extends BaseActivity implements PlayerView2,
        com.google.android.exoplayer2.ui.a_2.b_2, w {

    /**
     * Static, so it is shared by every instance. It is handed to data source factories only when
     * useBandwidthMeter is true.
     */
    private static final l bandwidthMeter = new l();
    private static final CookieManager cookieManager = new CookieManager();

    private com.google.android.exoplayer2.h.g.a_2 mediaDataSourceFactory;
    private ae player;
    private f_2 eventLogger;

    private Handler handler;
    private PlayerView playerView;

    private ImageButton volumeButton;
    private float savedVolume;

    private c_2 trackSelector;
    private boolean hasPlayerError;
    private x lastSeenTrackGroups;
    private boolean startAutoPlay;
    private int resumeWindow;
    private long resumePosition;

    private com.google.android.exoplayer2.e.a.b_2 adsLoader;
    private Uri adTagUri;
    private ViewGroup adOverlayLayout;

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.divider)
    View divider;

    @Inject
    PlayerPresenter<PlayerView2> presenter;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAutoPlay = true;
        clearResumePosition();
        mediaDataSourceFactory = buildDataSourceFactory(true);
        handler = new Handler();
        // Installs the manager as the process-wide default only if it is not already, which
        // affects every java.net connection in the app.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        volumeButton = (ImageButton) findViewById(R.id.volume_control);
        // Toggles between exactly 0 and savedVolume. savedVolume is read once per player build, so
        // a level changed elsewhere is not restored.
        volumeButton.setOnClickListener(v -> {
            if (null != player) {
                if (player.k() == 0.0) {
                    volumeButton.setImageResource(R.drawable.volume_on);
                    player.a(savedVolume);
                } else {
                    volumeButton.setImageResource(R.drawable.volume_no);
                    player.a(0.0f);
                }
            }
        });
        playerView = findViewById(R.id.player_view);
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_activity;
    }

    @Override
    public void initViews() {
        getComponent().injectPlayerActivity(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // These key strings must match the sender's extras character for character.
        String shortcode = getIntent().getStringExtra("EXTRA_INSTAGRAM_URL");
        String videoUrl = getIntent().getStringExtra("ETRA_VIDEO_URL");
        presenter.setVideoData(shortcode, videoUrl);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Drops the old player and its resume state, and turns autoplay off. setIntent makes
        // initializePlayer read the new extras.
        releasePlayer();
        startAutoPlay = false;
        clearResumePosition();
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When z.a > 23 the player lives from onStart to onStop. Otherwise it lives from onResume
        // to onPause. The two branches must stay paired.
        if (z.a > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also retries when onStart left player null, for example after a DRM failure returned
        // early.
        if (z.a <= 23 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (z.a <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (z.a > 23) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // releaseAdsLoader runs after super.onDestroy and still touches playerView's overlay.
        presenter.detachView();
        super.onDestroy();
        releaseAdsLoader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores requestCode and checks only the first result. On denial the activity closes
        // without a transition animation.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showMessageRes(R.string.storage_permission_denied);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    // Activity input

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view gets first refusal on every key event.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // Prepares playback again when the player view asks for it.
    @Override
    public void n() {
        initializePlayer();
    }

    // The player controls were shown or hidden.
    @Override
    public void c(int visibility) {
        volumeButton.setVisibility(visibility);
    }

    // Internal methods

    private void initializePlayer() {
        Intent intent = getIntent();
        // An existing player is reused; only the media source is prepared again.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            com.google.android.exoplayer2.g.a_2.a_3 videoTrackSelectionFactory =
                    new com.google.android.exoplayer2.g.a_2.a_3(bandwidthMeter);
            trackSelector = new c_2(videoTrackSelectionFactory);
            lastSeenTrackGroups = null;
            eventLogger = new f_2(trackSelector);

            com.google.android.exoplayer2.drm.e_2<i> drmSessionManager = null;
            // If either DRM extra is present, a session manager is required. Any failure shows a
            // message and returns with player still null, so nothing plays.
            if (intent.hasExtra("drm_scheme") || intent.hasExtra("drm_scheme_uuid")) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                boolean multiSession = intent.getBooleanExtra("drm_multi_session", false);
                int errorStringId = R.string.error_drm_unknown;
                if (z.a < 18) {
                    errorStringId = R.string.error_drm_not_supported;
                } else {
                    try {
                        // "drm_scheme" wins when both extras are set.
                        String drmSchemeExtra = intent.hasExtra("drm_scheme") ? "drm_scheme" : "drm_scheme_uuid";
                        UUID drmSchemeUuid = z.j(intent.getStringExtra(drmSchemeExtra));
                        if (drmSchemeUuid == null) {
                            errorStringId = R.string.error_drm_unsupported_scheme;
                        } else {
                            drmSessionManager =
                                    buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray, multiSession);
                        }
                    } catch (n e) {
                        // Reason 1 means the DRM scheme is not supported.
                        errorStringId = e.a == 1 ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;
                    }
                }
                if (drmSessionManager == null) {
                    showMessageRes(errorStringId);
                    return;
                }
            }

            // 0: no extension renderers, 1: use them, 2: prefer them.
            int extensionRendererMode = 0;
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            if (((ApplicationImpl) getApplication()).isDebugMode()) {
                // Extension renderers are used only in debug mode. Otherwise the mode stays 0
                // whatever prefer_extension_decoders says.
                extensionRendererMode = preferExtensionDecoders ? 2 : 1;
            }
            g_2 renderersFactory = new g_2(this, drmSessionManager, extensionRendererMode);
            player = j.a(renderersFactory, trackSelector);
            player.a(new PlayerEventListener());
            // startAutoPlay carries over from the last player through releasePlayer. It is false
            // after onNewIntent.
            player.a(startAutoPlay);
            playerView.setPlayer(player);
            playerView.setPlaybackPreparer(this);
            savedVolume = player.k();
        }

        // The mode comes from an extra keyed by this string, not from getAction(). Any other value
        // returns before preparing, leaving a player with no media.
        String action = intent.getStringExtra("com.floatingapps.instagram.downloader.VIEW");
        Uri[] uris;
        String[] extensions;
        if ("com.floatingapps.instagram.downloader.VIEW".equals(action)) {
            // Uri.parse throws if "ETRA_VIDEO_URL" is missing.
            uris = new Uri[]{Uri.parse(intent.getStringExtra("ETRA_VIDEO_URL"))};
            extensions = new String[]{intent.getStringExtra("extension")};
        } else if ("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(action)) {
            // "uri_list" is required. "extension_list", when given, needs at least as many entries
            // as uris, or the loop below indexes past its end.
            String[] uriStrings = intent.getStringArrayExtra("uri_list");
            uris = new Uri[uriStrings.length];
            for (int i = 0; i < uriStrings.length; i++) {
                uris[i] = Uri.parse(uriStrings[i]);
            }
            extensions = intent.getStringArrayExtra("extension_list");
            if (extensions == null) {
                extensions = new String[uriStrings.length];
            }
        } else {
            return;
        }
        // When z.a(this, uris) is true nothing is prepared here. On a granted permission,
        // onRequestPermissionsResult calls initializePlayer again.
        if (!z.a(this, uris)) {
            o[] mediaSources = new o[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i], extensions[i], handler, eventLogger);
            }
            // A single source is used directly. Two or more are wrapped together.
            o mediaSource = mediaSources.length == 1 ? mediaSources[0]
                    : new com.google.android.exoplayer2.e.g(mediaSources);

            String adTagUriString = intent.getStringExtra("ad_tag_uri");
            if (adTagUriString != null) {
                Uri adTagUri = Uri.parse(adTagUriString);
                // The ads loader is rebuilt only when the ad tag changes; the same tag reuses it.
                if (!adTagUri.equals(this.adTagUri)) {
                    releaseAdsLoader();
                    this.adTagUri = adTagUri;
                }
                o adsMediaSource = buildAdsMediaSource(mediaSource, Uri.parse(adTagUriString));
                if (null != adsMediaSource) {
                    mediaSource = adsMediaSource;
                } else {
                    // Without the IMA class, playback goes on without ads and only a message is
                    // shown.
                    showMessageRes(R.string.ima_not_loaded);
                }
            } else {
                releaseAdsLoader();
            }

            // resumeWindow of -1 is the only "no resume" marker. The seek must come before
            // prepare, and prepare's second argument is true only when there is no resume
            // position.
            boolean haveResumePosition = resumeWindow != -1;
            if (haveResumePosition) {
                player.a(resumeWindow, resumePosition);
            }
            player.a(mediaSource, !haveResumePosition, false);
            hasPlayerError = false;
            updateVolumeButtonVisibility();
        }
    }

    private o buildMediaSource(Uri uri, String overrideExtension,
                                          Handler mainHandler, p eventLogger) {
        // A non-empty overrideExtension (dot-prefixed) decides the type; otherwise the uri does.
        // Only types 0–3 are built, and any other throws.
        int type = TextUtils.isEmpty(overrideExtension) ? z.b(uri)
                : z.k("." + overrideExtension);
        switch (type) {
            case 0:
                return new com.google.android.exoplayer2.e.c.d_2.c_2(
                        new com.google.android.exoplayer2.e.c.g.a_2(mediaDataSourceFactory), buildDataSourceFactory(false))
                        .b(uri, mainHandler, eventLogger);
            case 1:
                return new com.google.android.exoplayer2.e.e.d_2.a_2(
                        new com.google.android.exoplayer2.e.e.a_2.a_3(mediaDataSourceFactory), buildDataSourceFactory(false))
                        .b(uri, mainHandler, eventLogger);
            case 2:
                return new com.google.android.exoplayer2.e.d.j.a_2(mediaDataSourceFactory).b(uri, mainHandler, eventLogger);
            case 3:
                return new com.google.android.exoplayer2.e.l.c_2(mediaDataSourceFactory)
                        .b(uri, mainHandler, eventLogger);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private com.google.android.exoplayer2.drm.e_2<i> buildDrmSessionManager(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession)
            throws n {
        k drmCallback = new k(licenseUrl,
                buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Entries are read as name/value pairs, and an odd trailing entry is ignored. For
            // example, 5 entries give pairs (0,1) and (2,3), and entry 4 is dropped.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.a(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        return new com.google.android.exoplayer2.drm.c_2<>(uuid,
                com.google.android.exoplayer2.drm.j.a(uuid), drmCallback, null, handler, eventLogger,
                multiSession);
    }

    private void releasePlayer() {
        if (player != null) {
            // Autoplay and position are saved before release so the next initializePlayer
            // continues from there. Nulling the selector and logger makes the next build create
            // fresh ones.
            startAutoPlay = player.d();
            updateResumePosition();
            player.j();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    private void updateResumePosition() {
        resumeWindow = player.l();
        // Negative positions are clamped to 0.
        resumePosition = Math.max(0, player.t());
    }

    private void clearResumePosition() {
        resumeWindow = -1;
        // Only resumeWindow is checked later. This position value is never used while the window
        // is -1.
        resumePosition = -9223372036854775807L;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new DataSource factory.
     */
    private com.google.android.exoplayer2.h.g.a_2 buildDataSourceFactory(boolean useBandwidthMeter) {
        return ((ApplicationImpl) getApplication())
                .createDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new HttpDataSource factory.
     */
    private r.b_2 buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ApplicationImpl) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private o buildAdsMediaSource(o mediaSource, Uri adTagUri) {
        try {
            // Loaded by reflection so the app runs without the IMA extension. A missing class
            // returns null, and any other reflective failure becomes a RuntimeException.
            Class<?> loaderClass = Class.forName("com.google.android.exoplayer2.ext.ima.ImaAdsLoader");
            if (adsLoader == null) {
                // The loader and overlay are created once and reused until releaseAdsLoader clears
                // them.
                adsLoader = loaderClass.asSubclass(com.google.android.exoplayer2.e.a.b_2.class)
                        .getConstructor(Context.class, Uri.class)
                        .newInstance(/* context= */ this, adTagUri);
                adOverlayLayout = new FrameLayout(this);
                playerView.getOverlayFrameLayout().addView(adOverlayLayout);
            }

            com.google.android.exoplayer2.e.a.c_2.d_2 adMediaSourceFactory =
                    new com.google.android.exoplayer2.e.a.c_2.d_2() {
                        @Override
                        public o a(Uri uri, Handler handler,
                                                               p listener) {
                            return buildMediaSource(uri, null, handler, listener);
                        }

                        @Override
                        public int[] a() {
                            // Must list the same types that buildMediaSource accepts, or ad media
                            // could hit its IllegalStateException.
                            return new int[]{0, 1, 2, 3};
                        }
                    };
            return new com.google.android.exoplayer2.e.a.c_2(
                    mediaSource, adMediaSourceFactory, adsLoader, adOverlayLayout, handler, eventLogger);
        } catch (ClassNotFoundException e) {
            // IMA extension not loaded.
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.b();
            adsLoader = null;
            adTagUri = null;
            // Clears the overlay. A new adOverlayLayout is created along with the next loader.
            playerView.getOverlayFrameLayout().removeAllViews();
        }
    }

    /**
     * The button ends visible exactly when a player exists.
     */
    private void updateVolumeButtonVisibility() {
        volumeButton.setVisibility(View.GONE);
        if (null != player) {
            volumeButton.setVisibility(View.VISIBLE);
        }
    }

    private void showVolumeButton() {
        volumeButton.setVisibility(View.VISIBLE);
    }

    private void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    private void showMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    private static boolean isBehindLiveWindow(h_2 e) {
        // Only errors with e.a == 0 qualify. The check then walks the whole cause chain.
        if (e.a != 0) {
            return false;
        }
        Throwable cause = e.a();
        while (cause != null) {
            if (cause instanceof com.google.android.exoplayer2.e.b_2) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private class PlayerEventListener extends com.google.android.exoplayer2.x.a_2 {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playbackState == 4) {
                showVolumeButton();
            }
            updateVolumeButtonVisibility();
        }

        @Override
        public void c_(int reason) {
            // The position is tracked only after an error, so a later rebuild resumes from the
            // latest spot.
            if (PlayerActivity.this.hasPlayerError) {
                updateResumePosition();
            }
        }

        @Override
        public void onPlayerError(h_2 e) {
            String errorString = null;
            if (e.a == 1) {
                Exception cause = e.b();
                if (cause instanceof com.google.android.exoplayer2.d.b_2.a_2) {
                    com.google.android.exoplayer2.d.b_2.a_2 decoderInitializationException =
                            (com.google.android.exoplayer2.d.b_2.a_2) cause;
                    // A message is shown only for this one cause. Every other error shows nothing.
                    if (decoderInitializationException.c == null) {
                        if (decoderInitializationException.getCause() instanceof
                                com.google.android.exoplayer2.d.d_2.b_2) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.b) {
                            // No message is shown for this case.
                        }
                    }
                }
            }
            if (errorString != null) {
                showMessage(errorString);
            }
            // Set on every error and cleared only after a successful prepare in initializePlayer.
            PlayerActivity.this.hasPlayerError = true;
            if (isBehindLiveWindow(e)) {
                clearResumePosition();
                // The player is still non-null here, so this re-prepares it from the default
                // position without building a new one.
                initializePlayer();
            } else {
                updateResumePosition();
                updateVolumeButtonVisibility();
                showVolumeButton();
            }
        }

        @SuppressWarnings("ReferenceEquality")
        @Override
        public void onTracksChanged(x trackGroups, com.google.android.exoplayer2.g.g trackSelections) {
            updateVolumeButtonVisibility();
            // Reference comparison: warnings fire once per new track group object, hence the
            // suppression above.
            if (trackGroups != lastSeenTrackGroups) {
                com.google.android.exoplayer2.g.e_2.a_2 mappedTrackInfo = trackSelector.a();
                if (mappedTrackInfo != null) {
                    // Index 2 gives the video warning and index 1 the audio warning when c returns
                    // 1.
                    if (mappedTrackInfo.c(2)
                            == 1) {
                        showMessageRes(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.c(1)
                            == 1) {
                        showMessageRes(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroups = trackGroups;
            }
        }

    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        // Passing 0, 0 suppresses the closing animation. The other exits do the same.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.action_more, R.id.action_repost, R.id.action_share})
    public void onViewClicked(View view) {
        // Unlisted view ids are ignored.
        switch (view.getId()) {
            case R.id.action_more:
                presenter.showOptionsMenu(this, view);
                break;
            case R.id.action_repost:
                presenter.shareVideoWithTag(this);
                break;
            case R.id.action_share:
                presenter.shareVideo(this);
                break;
        }
    }

    @Override
    public void onVideoDeleted() {
        // RESULT_OK tells the caller the video was deleted.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the bar and goes fullscreen; portrait undoes it. Other orientation
        // values leave the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            actionBar.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
