/*
 * Pages through the media entries of one InstagramModel, one page per entry in its URL list,
 * showing each stored file as a thumbnail with a play badge for videos. instantiateItem inflates a
 * page and adds it to the container, and destroyItem removes it again; the inflated root view is
 * itself the page key, which isViewFromObject matches by equality. Tapping a page opens a
 * full-screen viewer for a picture or starts PlayerActivity for a video.
 */
package com.core.imosys.ui.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.network.model.UrlModel;
import com.core.imosys.exoplayer.PlayerActivity;
import com.core.imosys.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;
import com.stfalcon.frescoimageviewer.ImageViewer;

public class ImagePagerAdapter extends PagerAdapter{

    private LayoutInflater  inflater;
    private BaseActivity activity;
    private InstagramModel model;

    public ImagePagerAdapter(BaseActivity activity, InstagramModel model) {
        this.activity = activity;
        this.model = model;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the URL list size, so the model's list must be filled before the
        // pager first asks for it.
        return model.getmUrls().size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        assert imageLayout != null;
        final AspectRatioImageView imageView = imageLayout.findViewById(R.id.thumbnail);
        final ImageView viewPlayable = imageLayout.findViewById(R.id.view_playable);
        final UrlModel urlModel = model.getmUrls().get(position);

        // The play badge is shown only for video entries; for pictures it is GONE and takes no
        // space.
        viewPlayable.setVisibility(urlModel.isIs_video() ? View.VISIBLE : View.GONE);

        if(urlModel.isIs_video()){
            ImageLoader.getInstance().displayImage("file:///" + urlModel.getUrl(), imageView);
        }else{
            Glide.with(activity).load("file:///" + urlModel.getUrl()).into(imageView);
        }

        // Returning this same view as the page key lets destroyItem cast the key back to a View
        // and remove it.
        view.addView(imageLayout, 0);
        imageLayout.setOnClickListener(v -> {
            if (!urlModel.isIs_video()){
                // A one-element array with start position 0 shows just this picture, not the other
                // entries of the post.
                new ImageViewer.Builder<>(activity, new String[]{"file:///" + urlModel.getUrl()})
                        .setStartPosition(0)
                        .show();
            }else{
                // The video path and the model's original URL travel as extras under these exact
                // keys, and the result returns to the activity with request code 10001.
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("com.floatingapps.instagram.downloader.VIEW", "com.floatingapps.instagram.downloader.VIEW");
                intent.putExtra("EXTRA_INSTAGRAM_URL", model.getOriginalUrl());
                intent.putExtra("ETRA_VIDEO_URL", urlModel.getUrl());
                activity.startActivityForResult(intent, 10001);
            }
        });
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Nothing is saved and restoreState ignores its input, so pages are rebuilt from the model
     * whenever the pager is recreated.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }


}
