/*
 * Pages through a post's media items one per screen and offers back, more, share and repost
 * actions on the item shown. After injection and binding, initViews asks the presenter to load the
 * post from the URL extra. The presenter calls showInstagramModel, which installs an
 * ImagePagerAdapter and a page listener. currentPage is the state both sides share: the listener
 * writes it, the buttons pass it to the presenter, and the presenter reads or lowers it through
 * getCurrentPage and setCurrentPage before it reloads the post.
 */
package com.core.imosys.ui.detail2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.adapter.ImagePagerAdapter;
import com.core.imosys.ui.base.BaseActivity;
import com.core.imosys.utils.AppTracker;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;

import javax.inject.Inject;

public class DetailActivity2 extends BaseActivity implements DetailActivity2View {

    @Inject
    DetailActivity2Presenter<DetailActivity2View> presenter;
    @BindView(R.id.viewpaper)
    ViewPager viewpaper;
    @BindView(R.id.pageIndex)
    TextView pageIndex;
    /**
     * Zero-based index of the shown item. It survives reloads, so showInstagramModel reopens the
     * pager at it.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_2;
    }

    @Override
    public void initViews() {
        getComponent().injectDetailActivity2(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        Intent intent = getIntent();
        String instagramUrl = intent.getStringExtra("EXTRA_INSTAGRAM_URL");
        presenter.loadModel(instagramUrl);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    //Button listener
    @OnClick({R.id.action_back, R.id.action_more, R.id.action_share, R.id.action_repost})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.action_more:
                presenter.showMoreMenu(currentPage, this, view);
                break;
            case R.id.action_share:
                presenter.shareItem(currentPage, this);
                break;
            case R.id.action_repost:
                presenter.repostItem(currentPage, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before detachView, while the presenter still has this view to call
        // requestStoragePermission on.
        presenter.checkStoragePermission();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showInstagramModel(InstagramModel model) {
        viewpaper.setAdapter(new ImagePagerAdapter(this, model));
        // The new listener is only added below, so the index label is set by calling onPageChanged
        // directly; for example, currentPage 0 with five items shows "1/5".
        viewpaper.setCurrentItem(currentPage);
        presenter.onPageChanged(currentPage, this);
        viewpaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept in step with the pager so that share, repost and the more menu act on the
                // visible item.
                currentPage = position;
                presenter.onPageChanged(currentPage, DetailActivity2.this);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void showPageIndex(String indexStr) {
        pageIndex.setText(indexStr);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void setCurrentPage(int i) {
        currentPage = i;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestStoragePermission() {
        AppTracker.requestStoragePermission(this);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10001 reloads the post through refreshModel;
        // every other result is left to the superclass.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            presenter.refreshModel();
        }
    }


}
