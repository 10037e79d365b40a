/*
 * Full-screen video screen built on ExoPlayer; share, repost, options and delete go through the
 * injected presenter. initializePlayer builds the player once, turns intent extras into a media
 * source that may be set up for DRM or wrapped for ads, and prepares it. releasePlayer saves the
 * play-when-ready flag and the position so that the next initializePlayer resumes there. Lifecycle
 * callbacks pair these two calls by API level, and PlayerEventListener reacts to errors and track
 * changes by retrying, saving the position or showing messages. The volume button mutes and
 * restores the volume, and it is shown while a player exists.
 */
package com.core.imosys.exoplayer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

import javax.inject.Inject;

public class PlayerActivity extends BaseActivity implements PlayerView2,
        PlayerControlView.VisibilityListener, PlaybackPreparer {

    /**
     * Static, so a single bandwidth estimate is shared by every instance; it feeds the adaptive
     * track selection.
     */
    private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Built with the bandwidth meter in onCreate and used for media data and DASH/SS chunks.
     * Manifests get a separate factory without the meter.
     */
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer player;
    private EventLogger eventLogger;

    private Handler handler;
    private PlayerView playerView;

    private ImageButton volumeButton;
    /**
     * The volume read right after the player is created. Unmuting restores this value, because the
     * mute step sets the player's volume to 0.
     */
    private float savedVolume;

    private DefaultTrackSelector trackSelector;
    /**
     * Set on any playback error and cleared after a successful prepare. While it is set, position
     * discontinuities keep the resume point current.
     */
    private boolean hasPlayerError;
    /**
     * Compared by reference in onTracksChanged, so unsupported-track messages appear once per new
     * track set. It is reset to null for each new player.
     */
    private TrackGroupArray lastSeenTrackGroups;
    /**
     * Whether playback starts as soon as it is ready: true on create, false after a new intent,
     * and otherwise the value saved at release.
     */
    private boolean startAutoPlay;
    /**
     * -1 means no saved position (see clearResumePosition).
     */
    private int resumeWindow;
    private long resumePosition;

    private AdsLoader adsLoader;
    /**
     * The ad tag that the current adsLoader was built for. A different tag in the intent drops the
     * loader so that a new one is made.
     */
    private Uri adTagUri;
    private ViewGroup adOverlayLayout;

    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.divider)
    View divider;

    @Inject
    PlayerPresenter<PlayerView2> presenter;

    static {
        // Runs once when the class loads. The policy keeps only cookies from the server that set
        // them; onCreate then installs this manager as the default handler.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAutoPlay = true;
        clearResumePosition();
        // true: media data requests report to the shared bandwidth meter.
        mediaDataSourceFactory = buildDataSourceFactory(true);
        handler = new Handler();
        // Replaces any other default handler, so java.net connections in this process that consult
        // the default CookieHandler use this manager.
        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        volumeButton = findViewById(R.id.volume_control);
        // Toggles mute, treating a volume of exactly 0 as muted. Example: with savedVolume 1.0, a
        // first click sets 0 and shows the no-volume icon, and a second click restores 1.0.
        volumeButton.setOnClickListener(v -> {
            // The player is null between releasePlayer and the next initializePlayer, so clicks in
            // that span do nothing.
            if (null != player) {
                if (player.getVolume() == 0.0) {
                    volumeButton.setImageResource(R.drawable.volume_on);
                    player.setVolume(savedVolume);
                } else {
                    volumeButton.setImageResource(R.drawable.volume_no);
                    player.setVolume(0.0f);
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
        // Injection fills presenter, so it must run before attachView below. The views are bound
        // in between for the @BindView fields.
        getComponent().injectPlayerActivity(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        // The extra keys are read as spelled. The video URL key is the same one initializePlayer
        // reads for the single-video action.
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
        // Saves and drops the old player; the next onStart or onResume builds a fresh one for the
        // new intent.
        releasePlayer();
        // Overrides the play-when-ready value that releasePlayer just saved. Together with the
        // cleared position, content from a new intent starts paused at its default position.
        startAutoPlay = false;
        clearResumePosition();
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the player lives from onStart to onStop. Otherwise it lives from onResume
        // to onPause. The two branches must stay paired.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 24 and above the player normally exists from onStart. The null check retries when
        // onStart's attempt returned before creating it, as happens when DRM setup fails.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy. The ads loader is released afterwards, which also
        // clears the player view's overlay.
        presenter.detachView();
        super.onDestroy();
        releaseAdsLoader();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and requestCode is ignored. An empty result array, as
        // when the request is cancelled, counts as denied and closes the screen.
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
        // The player view gets each key first; only keys it does not handle reach the activity.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // Prepares playback again when the player view asks for it.
    @Override
    public void preparePlayback() {
        // Called by the player view when playback is requested while the player is idle, as after
        // an error. The existing player is reused and only the source is prepared again.
        initializePlayer();
    }

    // The player controls were shown or hidden.
    @Override
    public void onVisibilityChange(int visibility) {
        // The volume button mirrors the controller, so it hides and shows together with the
        // playback controls.
        volumeButton.setVisibility(visibility);
    }

    // Internal methods

    private void initializePlayer() {
        Intent intent = getIntent();
        // An existing player is kept; only the media source below is rebuilt and prepared again.
        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(bandwidthMeter);
            trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            // A new player starts with no seen track groups, so its first track change is checked
            // for unsupported tracks.
            lastSeenTrackGroups = null;
            // Created before any DRM setup, because buildDrmSessionManager hands eventLogger to
            // the session manager.
            eventLogger = new EventLogger(trackSelector);

            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager = null;
            // Either extra requests DRM. When both are present, drm_scheme is the one read.
            if (intent.hasExtra("drm_scheme") || intent.hasExtra("drm_scheme_uuid")) {
                String drmLicenseUrl = intent.getStringExtra("drm_license_url");
                String[] keyRequestPropertiesArray = intent.getStringArrayExtra("drm_key_request_properties");
                boolean multiSession = intent.getBooleanExtra("drm_multi_session", false);
                int errorStringId = R.string.error_drm_unknown;
                // Below API 18 framework DRM is unavailable, so setup is skipped and the
                // not-supported message is kept.
                if (Util.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    errorStringId = R.string.error_drm_not_supported;
                } else {
                    try {
                        String drmSchemeExtra = intent.hasExtra("drm_scheme") ? "drm_scheme" : "drm_scheme_uuid";
                        UUID drmSchemeUuid = Util.getDrmUuid(intent.getStringExtra(drmSchemeExtra));
                        // A null UUID means the scheme string was not recognised.
                        if (drmSchemeUuid == null) {
                            errorStringId = R.string.error_drm_unsupported_scheme;
                        } else {
                            drmSessionManager =
                                    buildDrmSessionManager(drmSchemeUuid, drmLicenseUrl, keyRequestPropertiesArray, multiSession);
                        }
                    } catch (UnsupportedDrmException e) {
                        errorStringId = e.reason == UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME
                                ? R.string.error_drm_unsupported_scheme : R.string.error_drm_unknown;
                    }
                }
                // Returning here leaves player null, so nothing is prepared and a later onResume
                // can try again.
                if (drmSessionManager == null) {
                    showMessageRes(errorStringId);
                    return;
                }
            }

            int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
            boolean preferExtensionDecoders = intent.getBooleanExtra("prefer_extension_decoders", false);
            if (((ApplicationImpl) getApplication()).isDebugMode()) {
                // Extension renderers are used only in debug mode. Otherwise the mode stays off
                // whatever prefer_extension_decoders says.
                extensionRendererMode = preferExtensionDecoders ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                        : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
            }
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this, drmSessionManager, extensionRendererMode);
            // The player uses the track selector built above, so the two are replaced together.
            player = ExoPlayerFactory.newSimpleInstance(renderersFactory, trackSelector);
            player.addListener(new PlayerEventListener());
            // Applies the saved or initial play-when-ready value (see startAutoPlay).
            player.setPlayWhenReady(startAutoPlay);
            playerView.setPlayer(player);
            // Lets the player view call preparePlayback when playback is requested while idle.
            playerView.setPlaybackPreparer(this);
            savedVolume = player.getVolume();
        }

        // The action is read as a string extra under the same key it is compared with, not from
        // the intent's own action. Any other value returns without preparing and leaves the player
        // idle.
        String action = intent.getStringExtra("com.floatingapps.instagram.downloader.VIEW");
        Uri[] uris;
        String[] extensions;
        if ("com.floatingapps.instagram.downloader.VIEW".equals(action)) {
            uris = new Uri[]{Uri.parse(intent.getStringExtra("ETRA_VIDEO_URL"))};
            // The extension extra may be absent. A null entry makes buildMediaSource infer the
            // type from the URI.
            extensions = new String[]{intent.getStringExtra("extension")};
        } else if ("com.google.android.exoplayer.demo.action.VIEW_LIST".equals(action)) {
            String[] uriStrings = intent.getStringArrayExtra("uri_list");
            uris = new Uri[uriStrings.length];
            for (int i = 0; i < uriStrings.length; i++) {
                uris[i] = Uri.parse(uriStrings[i]);
            }
            // A missing list becomes an all-null array of the same length, so every type is
            // inferred from its URI.
            extensions = intent.getStringArrayExtra("extension_list");
            if (extensions == null) {
                extensions = new String[uriStrings.length];
            }
        } else {
            return;
        }
        // When the permission is asked for, nothing is prepared here. On a granted permission,
        // onRequestPermissionsResult calls initializePlayer again.
        if (!Util.maybeRequestReadExternalStoragePermission(this, uris)) {
            MediaSource[] mediaSources = new MediaSource[uris.length];
            for (int i = 0; i < uris.length; i++) {
                mediaSources[i] = buildMediaSource(uris[i], extensions[i], handler, eventLogger);
            }
            // A single URI is used directly; two or more play back to back through a concatenating
            // source.
            MediaSource mediaSource = mediaSources.length == 1 ? mediaSources[0]
                    : new ConcatenatingMediaSource(mediaSources);

            String adTagUriString = intent.getStringExtra("ad_tag_uri");
            if (adTagUriString != null) {
                Uri adTagUri = Uri.parse(adTagUriString);
                // A changed tag releases the old loader so that buildAdsMediaSource creates one
                // for the new tag. The same tag keeps the loader and its ad state.
                if (!adTagUri.equals(this.adTagUri)) {
                    releaseAdsLoader();
                    this.adTagUri = adTagUri;
                }
                MediaSource adsMediaSource = buildAdsMediaSource(mediaSource, Uri.parse(adTagUriString));
                if (null != adsMediaSource) {
                    mediaSource = adsMediaSource;
                } else {
                    showMessageRes(R.string.ima_not_loaded);
                }
            } else {
                // This intent has no ad tag, so any earlier loader and its overlay are dropped.
                releaseAdsLoader();
            }

            // Example: after a release at window 1 and 42000 ms, the player seeks there and
            // prepare keeps that position. With -1, prepare resets to the default position.
            boolean haveResumePosition = resumeWindow != -1;
            if (haveResumePosition) {
                player.seekTo(resumeWindow, resumePosition);
            }
            // resetState false does not clear the previous timeline and track information before
            // the new source reports.
            player.prepare(mediaSource, !haveResumePosition, false);
            hasPlayerError = false;
            // A prepared player exists at this point, so this shows the volume button.
            updateVolumeButtonVisibility();
        }
    }

    private MediaSource buildMediaSource(Uri uri, String overrideExtension,
                                          Handler mainHandler, MediaSourceEventListener eventLogger) {
        // A non-empty overrideExtension (dot-prefixed) decides the type; otherwise the uri does.
        // Only the four content types are built, and any other throws.
        int type = TextUtils.isEmpty(overrideExtension) ? Util.inferContentType(uri)
                : Util.inferContentType("." + overrideExtension);
        // Example: the override "m3u8" becomes ".m3u8" and infers HLS. A null override with a URI
        // ending in .mp4 infers TYPE_OTHER and uses the extractor source.
        switch (type) {
            case C.TYPE_DASH:
                // Chunks load through the metered factory; the manifest uses a fresh factory
                // without the bandwidth meter.
                return new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory(false))
                        .createMediaSource(uri, mainHandler, eventLogger);
            case C.TYPE_SS:
                return new SsMediaSource.Factory(
                        new DefaultSsChunkSource.Factory(mediaDataSourceFactory), buildDataSourceFactory(false))
                        .createMediaSource(uri, mainHandler, eventLogger);
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri, mainHandler, eventLogger);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(uri, mainHandler, eventLogger);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    private DrmSessionManager<FrameworkMediaCrypto> buildDrmSessionManager(
            UUID uuid, String licenseUrl, String[] keyRequestPropertiesArray, boolean multiSession)
            throws UnsupportedDrmException {
        // License requests go over HTTP without the bandwidth meter.
        HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(licenseUrl,
                buildHttpDataSourceFactory(false));
        if (keyRequestPropertiesArray != null) {
            // Entries are name/value pairs. Example: ["a","1","b"] sets only a=1, because the loop
            // stops before a trailing name that has no value.
            for (int i = 0; i < keyRequestPropertiesArray.length - 1; i += 2) {
                drmCallback.setKeyRequestProperty(keyRequestPropertiesArray[i],
                        keyRequestPropertiesArray[i + 1]);
            }
        }
        // Passes null for the optional key request parameters. Events go to the current
        // eventLogger on handler, and multiSession is forwarded as given.
        return new DefaultDrmSessionManager<>(uuid,
                FrameworkMediaDrm.newInstance(uuid), drmCallback, null, handler, eventLogger,
                multiSession);
    }

    private void releasePlayer() {
        if (player != null) {
            // State is read before release so that the next initializePlayer can restore both the
            // play flag and the position.
            startAutoPlay = player.getPlayWhenReady();
            updateResumePosition();
            player.release();
            player = null;
            // Dropped with the player; initializePlayer builds new ones because player is null.
            trackSelector = null;
            eventLogger = null;
        }
    }

    private void updateResumePosition() {
        // Requires a non-null player. Its callers are releasePlayer, after its null check, and the
        // listener on the live player.
        resumeWindow = player.getCurrentWindowIndex();
        // Clamped, so a negative content position is stored as 0.
        resumePosition = Math.max(0, player.getContentPosition());
    }

    private void clearResumePosition() {
        // A window of -1 and TIME_UNSET mark that there is no resume point, so initializePlayer
        // skips seeking and resets the position.
        resumeWindow = -1;
        resumePosition = C.TIME_UNSET;
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param useBandwidthMeter Whether to set {@link #bandwidthMeter} as a listener to the new
     *                          DataSource factory.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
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
    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return ((ApplicationImpl) getApplication())
                .createHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
    }

    private MediaSource buildAdsMediaSource(MediaSource mediaSource, Uri adTagUri) {
        try {
            // Looked up by name, so a missing IMA extension gives ClassNotFoundException and a
            // null result.
            Class<?> loaderClass = Class.forName("com.google.android.exoplayer2.ext.ima.ImaAdsLoader");
            // One loader and one overlay frame are made per ad tag; releaseAdsLoader removes both.
            if (adsLoader == null) {
                adsLoader = loaderClass.asSubclass(AdsLoader.class)
                        .getConstructor(Context.class, Uri.class)
                        .newInstance(/* context= */ this, adTagUri);
                adOverlayLayout = new FrameLayout(this);
                playerView.getOverlayFrameLayout().addView(adOverlayLayout);
            }

            AdsMediaSource.MediaSourceFactory adMediaSourceFactory =
                    new AdsMediaSource.MediaSourceFactory() {
                        @Override
                        public MediaSource createMediaSource(Uri uri, Handler handler,
                                                               MediaSourceEventListener listener) {
                            // Ad media URIs carry no extension override, so their type is inferred
                            // from the URI.
                            return buildMediaSource(uri, null, handler, listener);
                        }

                        @Override
                        public int[] getSupportedTypes() {
                            // Matches the four types that buildMediaSource handles.
                            return new int[]{C.TYPE_DASH, C.TYPE_SS, C.TYPE_HLS, C.TYPE_OTHER};
                        }
                    };
            return new AdsMediaSource(
                    mediaSource, adMediaSourceFactory, adsLoader, adOverlayLayout, handler, eventLogger);
        } catch (ClassNotFoundException e) {
            // IMA extension not loaded.
            return null;
        } catch (Exception e) {
            // Any reflective failure other than a missing class is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    private void releaseAdsLoader() {
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            // With the tag cleared and the loader gone, the next ad tag of any value creates a new
            // loader.
            adTagUri = null;
            // Removes the adOverlayLayout that buildAdsMediaSource added.
            playerView.getOverlayFrameLayout().removeAllViews();
        }
    }

    private void updateVolumeButtonVisibility() {
        // Net effect: visible exactly when a player exists, and gone otherwise.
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

    private static boolean isBehindLiveWindow(ExoPlaybackException e) {
        // Only source errors qualify. The check then walks the whole cause chain.
        if (e.type != ExoPlaybackException.TYPE_SOURCE) {
            return false;
        }
        Throwable cause = e.getSourceException();
        while (cause != null) {
            if (cause instanceof BehindLiveWindowException) {
                return true;
            }
            cause = cause.getCause();
        }
        return false;
    }

    private class PlayerEventListener extends Player.DefaultEventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // updateVolumeButtonVisibility runs after this, so the final visibility depends only
            // on whether a player is set.
            if (playbackState == Player.STATE_ENDED) {
                showVolumeButton();
            }
            updateVolumeButtonVisibility();
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // After an error, position jumps keep the resume point current so that a retry through
            // preparePlayback resumes there.
            if (PlayerActivity.this.hasPlayerError) {
                updateResumePosition();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            String errorString = null;
            // Only a decoder-query failure while a renderer initialises its decoder produces a
            // message here.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof DecoderInitializationException) {
                    DecoderInitializationException decoderInitializationException =
                            (DecoderInitializationException) cause;
                    if (decoderInitializationException.decoderName == null) {
                        if (decoderInitializationException.getCause() instanceof DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            // No message is shown for this case.
                        }
                    }
                }
            }
            if (errorString != null) {
                showMessage(errorString);
            }
            // Marked before recovery so that onPositionDiscontinuity tracks the position until the
            // next successful prepare.
            PlayerActivity.this.hasPlayerError = true;
            // Playback fell behind a live stream's window, so the saved position is useless. It is
            // cleared, and the existing player is prepared again at the default position.
            if (isBehindLiveWindow(e)) {
                clearResumePosition();
                initializePlayer();
            } else {
                // For any other error the position is saved so that preparePlayback can resume
                // from it.
                updateResumePosition();
                updateVolumeButtonVisibility();
                showVolumeButton();
            }
        }

        @SuppressWarnings("ReferenceEquality")
        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            updateVolumeButtonVisibility();
            // Reference comparison: the checks run once per new track group array, not on every
            // selection change.
            if (trackGroups != lastSeenTrackGroups) {
                MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // A message appears only when renderers exist for that track type but cannot
                    // play any of its tracks.
                    if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_VIDEO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showMessageRes(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showMessageRes(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroups = trackGroups;
            }
        }

    }

    @OnClick(R.id.action_back)
    public void onViewClicked() {
        finish();
        // Zero animations close the screen without a transition, as in the other exit paths.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.action_more, R.id.action_repost, R.id.action_share})
    public void onViewClicked(View view) {
        // Ids not listed are ignored. Each action is handed to the presenter together with this
        // activity.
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
        // The caller receives RESULT_OK, so it can react to the deletion.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar and divider and goes full screen, and portrait restores
        // them. Other orientation values change nothing.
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
