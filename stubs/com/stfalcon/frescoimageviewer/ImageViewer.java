// Stand-in for stfalcon's ImageViewer: shows the start image full screen in a dialog (loaded with Glide); a tap
// closes it.
package com.stfalcon.frescoimageviewer;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageViewer {

    private final Dialog dialog;

    private ImageViewer(Context context, String image) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        Glide.with(context).load(image).into(view);
    }

    public static class Builder<T> {

        private final Context context;
        private final T[] images;
        private int startPosition;

        public Builder(Context context, T[] images) {
            this.context = context;
            this.images = images;
        }

        public Builder<T> setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public ImageViewer show() {
            // Shows only the image at the start position; the real viewer lets the user swipe
            // through all of them.
            ImageViewer viewer = new ImageViewer(context, String.valueOf(images[startPosition]));
            viewer.dialog.show();
            return viewer;
        }
    }
}
