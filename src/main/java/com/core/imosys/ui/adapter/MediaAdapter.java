/*
 * Binds the same kind of media list to a RecyclerView, using a video row or an image row for each
 * entry. getItemViewType returns 1 for a video and 0 otherwise, onCreateViewHolder picks
 * item_video or item_image from that type, and onBindViewHolder tests the entry again before
 * casting the holder, so both checks must stay in step. The row count comes from getTotal, while
 * every bind indexes getmUrls by position, so each position must stay below the list size.
 */
package com.core.imosys.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.core.imosys.data.network.model.InstagramModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.floatingapps.instagram.downloader.R;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private InstagramModel model;
    private Context context;

    public MediaAdapter(InstagramModel model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the video type set by getItemViewType; any other type gets the image layout.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            return new VideoViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!model.getmUrls().get(position).isIs_video()) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            ImageLoader.getInstance().displayImage("file:///" + model.getmUrls().get(position).getUrl(), imageViewHolder.imageView);
        } else {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            // The player gets the path without a scheme, list-window mode and the caption as its
            // extra object; positionInList ties the player to this row index.
            videoViewHolder.videoPlayer.setUp(model.getmUrls().get(position).getUrl(), JZVideoPlayer.SCREEN_WINDOW_LIST, new Object[]{model.getCaption()});
            videoViewHolder.videoPlayer.positionInList = position;
            ImageLoader.getInstance().displayImage("file:///" + model.getmUrls().get(position).getUrl(), videoViewHolder.videoPlayer.thumbImageView);

        }
    }

    @Override
    public int getItemCount() {
        return model.getTotal();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: entries [image, video, image] give types 0, 1, 0.
        if (model.getmUrls().get(position).isIs_video()){
            return 1;
        }else{
            return 0;
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image_view);
        }
    }


    class VideoViewHolder extends RecyclerView.ViewHolder {

        JZVideoPlayerStandard videoPlayer;

        public VideoViewHolder(View view) {
            super(view);
            videoPlayer = view.findViewById(R.id.videoplayer);
        }
    }

}
