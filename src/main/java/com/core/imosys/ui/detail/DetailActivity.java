/*
 * Shows all media items of one post in a vertical list with inline video playback. initViews
 * injects the presenter, binds the views, attaches this view and asks the presenter to load the
 * post named by the URL extra. The presenter then calls showInstagramModel, which puts a
 * MediaAdapter on the list. JZVideoPlayer is told about rows entering and leaving the window, and
 * all its videos are released on pause.
 */
package com.core.imosys.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.adapter.MediaAdapter;
import com.core.imosys.ui.base.BaseActivity;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class DetailActivity extends BaseActivity implements DetailView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @Inject
    DetailPresenter<DetailView> presenter;
    private MediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void initViews() {
        // Injection must come first so presenter is set before attachView. Binding must come
        // before loadModel, because the presenter calls showInstagramModel within that same call
        // and it uses recyclerView.
        getComponent().injectDetailActivity(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        Intent intent = getIntent();
        // A missing extra gives null here, and it is passed on to the presenter unchanged.
        String instagramUrl = intent.getStringExtra("EXTRA_INSTAGRAM_URL");
        presenter.loadModel(instagramUrl);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row's attach and detach is forwarded to JZVideoPlayer; the attach call also passes the
        // videoplayer id.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                JZVideoPlayer.onChildViewAttachedToWindow(view, R.id.videoplayer);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayer.onChildViewDetachedFromWindow(view);
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showInstagramModel(InstagramModel model) {
        // Each call builds a new adapter, so a reload replaces the whole list instead of updating
        // rows.
        adapter = new MediaAdapter(model,this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video once the screen is no longer in the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer.backPress() returns true, the back press is consumed and the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
