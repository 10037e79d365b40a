/*
 * Hosts a WebView browser on the home URL with pull-to-refresh and a reload panel shown after load
 * errors. initViews injects the presenter, binds the views and attaches this view; initData relies
 * on those bound views as it wires the swipe callbacks, enables JavaScript with this activity
 * exposed as DownloaderInterface, turns on cookies, reads scripts.txt, installs the WebViewClient
 * and loads the home URL. The client re-sends the script text on each resource load and page
 * finish, and swaps the WebView and the reload panel on page start and on error. Back presses walk
 * the WebView history before leaving the activity.
 */
package com.core.imosys.ui.browser;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.utils.AppTracker;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.ui.custom.CustomSwipeRefreshLayout;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import java.io.IOException;

import javax.inject.Inject;

public class BrowserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BrowserMvpView, CustomSwipeRefreshLayout.CanChildScrollUpCallback {

    @Inject
    BrowserMvpPresenter<BrowserMvpView> presenter;

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.swipe_refresh)
    CustomSwipeRefreshLayout swipeRefresh;

    private String homeUrl = "https://www.instagram.com";
    private Uri homeUri;
    /**
     * Holds the text read from scripts.txt, passed to loadUrl on every resource load and page
     * finish; if reading fails it keeps its initial value.
     */
    private String scriptText = "";

    BaseActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initViews() {
        getComponent().injectBrowserActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        homeUri = Uri.parse(homeUrl);

        activity = this;
        
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setCanChildScrollUpCallback(this);
        webview.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the @JavascriptInterface methods below under the name
        // DownloaderInterface, which works only with JavaScript enabled on the line above.
        webview.addJavascriptInterface(this, "DownloaderInterface");

        // CookieSyncManager must be created before getInstance is called on it; startSync then
        // begins syncing the accepted cookies.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().startSync();
        try {
            // A read failure only prints the stack trace; the page still loads, just without the
            // script.
            scriptText = AppTracker.readTextFile(this, "scripts.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        webview.setWebViewClient(new WebViewClient(){
            boolean errorOccurred = false;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // This runs for every resource the page loads, so the script and the onload hook
                // are sent many times per page; the hook names prepareVideo, so it relies on the
                // script text defining that function.
                view.loadUrl(scriptText);
                view.loadUrl("javascript:(function(){window.onload=prepareVideo;})()");


            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page clears the error flag and brings the WebView back over the reload
                // panel; the null checks cover callbacks that arrive after unbind has cleared the
                // bound fields.
                errorOccurred = false;
                if (!errorOccurred) {
                    if (webview != null)
                        webview.setVisibility(View.VISIBLE);
                    if (reload != null)
                        reload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Applies the script text once more after the page has finished loading.
                view.loadUrl(scriptText);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError e) {
                super.onReceivedError(view, request, e);
                // Both error overloads do the same swap: the WebView is hidden and the reload
                // panel shown, and tapping the panel retries through onViewClicked.
                if (webview!=null)
                    webview.setVisibility(View.GONE);
                if (reload!=null)
                    reload.setVisibility(View.VISIBLE);
                errorOccurred = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (webview!=null)
                    webview.setVisibility(View.GONE);
                if (reload!=null)
                    reload.setVisibility(View.VISIBLE);
                errorOccurred = true;
            }
        });

        webview.loadUrl(homeUrl);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView history first; the activity closes only when no history is
        // left.
        if (webview.canGoBack()){
            webview.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd mNativeAd) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, pairing with attachView in initViews.
        presenter.detachView();
        super.onDestroy();
    }

    @JavascriptInterface
    public void processDownloadVideo(String htmlContent) {
    }

    @JavascriptInterface
    public void processDownloadImage(String htmlContent) {

    }

    @OnClick(R.id.reload)
    public void onViewClicked() {
        // Reloads the current history entry, or the home URL when there is no entry or its URL is
        // empty.
        WebHistoryItem item = webview.copyBackForwardList().getCurrentItem();
        if (item != null && !TextUtils.isEmpty(item.getUrl())){
            webview.loadUrl(item.getUrl());
        }else{
            webview.loadUrl(homeUrl);
        }
    }

    @Override
    public void onRefresh() {
        WebHistoryItem item = webview.copyBackForwardList().getCurrentItem();
        if (item != null && !TextUtils.isEmpty(item.getUrl())){
            webview.loadUrl(item.getUrl());
        }else{
            webview.loadUrl(homeUrl);
        }
        // The same reload rule as the reload panel; the spinner is cleared at once rather than
        // when the page finishes.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public boolean canChildScrollUp() {
        // The WebView counts as scrolled whenever it is below the top, so a pull triggers refresh
        // only at scroll position 0.
        return webview.getScrollY() > 0;
    }
}
