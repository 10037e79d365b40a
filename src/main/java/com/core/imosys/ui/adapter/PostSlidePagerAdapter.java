/*
 * Pages through the media of a post held in an InstagramResponse, loading each display URL into a
 * thumbnail with a play badge for videos. Only the first post page is read: if its shortcode media
 * has sidecar children there is one page per child edge, otherwise the media itself is a single
 * page. getCount and instantiateItem walk the same chain to that sidecar, so they agree on which
 * case applies. These pages have no click handling, and no state is saved.
 */
package com.core.imosys.ui.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.core.imosys.data.network.model.EdgeSidecarToChildren;
import com.core.imosys.data.network.model.InstagramResponse;
import com.core.imosys.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public class PostSlidePagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private BaseActivity activity;
    private InstagramResponse response;

    public PostSlidePagerAdapter(BaseActivity activity, InstagramResponse response) {
        this.activity = activity;
        this.response = response;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A failure while removing the page is printed and swallowed, so the pager carries on.
        try{
            container.removeView((View) object);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        int itemCount = 0;
        // With no post page list, or an empty one, the count stays 0 and no page is built.
        if(response.getEntryData().getPostPage() != null && response.getEntryData().getPostPage().size() > 0){
            final EdgeSidecarToChildren edgeSidecarToChildren = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeSidecarToChildren();
            // A post without sidecar children is a single media item
            if(edgeSidecarToChildren == null){
                itemCount = 1;
            } else {
                // Example: a post with three sidecar edges gives 3 pages; a plain photo or video
                // post gives 1.
                itemCount = edgeSidecarToChildren.getEdges().size();
            }
        }
        return itemCount;
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.sliding_popup_layout, view, false);
        assert imageLayout != null;
        final AspectRatioImageView imageView = imageLayout.findViewById(R.id.thumbnail);
        final ImageView viewPlayable = imageLayout.findViewById(R.id.view_playable);

        // position indexes the sidecar edges only in the sidecar case; without a sidecar getCount
        // returned 1, so position is 0.
        final EdgeSidecarToChildren edgeSidecarToChildren = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getEdgeSidecarToChildren();

        String url;
        // The video flag comes from the top-level media when there is no sidecar, else from the
        // child edge at this position.
        viewPlayable.setVisibility(
                (edgeSidecarToChildren == null ? response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getIsVideo() :
                        edgeSidecarToChildren.getEdges().get(position).getNode().getIsVideo()) ? View.VISIBLE : View.GONE);

        if(edgeSidecarToChildren == null){
            url = response.getEntryData().getPostPage().get(0).getGraphql().getShortcodeMedia().getDisplayUrl();
        } else {
            url = edgeSidecarToChildren.getEdges().get(position).getNode().getDisplayUrl();
        }

        ImageLoader.getInstance().displayImage(url, imageView);

        view.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }


}
