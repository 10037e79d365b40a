/*
 * Feeds a RecyclerView with a mixed list of media posts, native ad slots and empty placeholders,
 * all kept as WrapInstagramModel entries in the list the caller passed in. getItemViewType returns
 * 0 for content, 1 for a non-content entry already carrying a NativeAd and 2 otherwise, and
 * onCreateViewHolder inflates the matching layout. Content items carry a check flag: they start
 * checked and are reset to checked when selection mode is off, while in selection mode checkboxes
 * show and users toggle flags that getCheckedUrls reads. Row buttons report the item's original
 * URL to an ItemActionListener or act locally through a popup menu.
 */
package com.core.imosys.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.data.network.model.WrapInstagramModel;
import com.core.imosys.utils.AppTracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.facebook.ads.NativeAd;
import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

public class InstagramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ClipboardManager clipboard;
    private Context context;
    /**
     * The very list the caller passed in; updateItems clears and refills it in place, so the
     * caller sees the same contents.
     */
    private ArrayList<WrapInstagramModel> items;
    private ItemActionListener listener;
    /**
     * When true, content rows show the checkbox and hide delete, repost and more; changed only
     * through setSelectionMode.
     */
    private boolean selectionMode = false;

    /**
     * Collects each ad given to addNativeAd in arrival order, whether or not a free slot was found
     * for it.
     */
    private ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Marks every content item checked so that, with selection mode off, getCheckedUrls returns
     * all post URLs; the clipboard service is fetched once here for copyToClipboard.
     */
    public InstagramAdapter(Context context, ArrayList<WrapInstagramModel> items, ItemActionListener listener) {
        this.context = context;
        this.items = items;
        for (WrapInstagramModel item : this.items) {
            if (item.isContent()) {
                item.getInstagramModel().setCheck(true);
            }
        }
        this.listener = listener;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder viewHolder;
        // These type numbers must match what getItemViewType returns; any value other than 0 or 1
        // gets the empty layout.
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instagram, parent, false);
            viewHolder = new VHInstagram(view);
        } else if (viewType == 1) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ads, parent, false);
            viewHolder = new AdsViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Content is tested first; a non-content entry becomes an ad row (1) only once addNativeAd
        // has filled it, otherwise it stays an empty row (2). Example: [content, slot, slot] after
        // one ad gives types 0, 1, 2.
        return items.get(position).isContent() ? 0 : (!items.get(position).isContent() && items.get(position).getNativeAd() != null) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WrapInstagramModel item = items.get(position);
        // Content entries always get type 0, so the cast matches the VHInstagram made in
        // onCreateViewHolder.
        if (item.isContent()) {
            final VHInstagram viewHolder = (VHInstagram) holder;
            final InstagramModel instagramModel = item.getInstagramModel();
            // Any exception from ImageLoader falls back to loading the same thumbnail URL with
            // Glide.
            try {
                ImageLoader.getInstance().displayImage(instagramModel.getThumbnail(), viewHolder.thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(context).load(instagramModel.getThumbnail()).into(viewHolder.thumbnail);
            }
            viewHolder.instagramCaption.setText(instagramModel.getCaption());
            viewHolder.instagramTag.setText(instagramModel.getTag());
            viewHolder.viewPlayable.setVisibility(instagramModel.isVideo() ? View.VISIBLE : View.GONE);
            // The multi badge shows only when getTotal exceeds 1, so a post with total 1 shows
            // none.
            viewHolder.viewMulti.setVisibility(instagramModel.getTotal() > 1 ? View.VISIBLE : View.GONE);
            // Every visibility is set on each bind because a recycled holder may still show
            // another row's state or the previous mode.
            viewHolder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            viewHolder.checkBox.setChecked(instagramModel.isCheck());
            viewHolder.actionDelete.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
            viewHolder.actionRepost.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
            viewHolder.actionMore.setVisibility(selectionMode ? View.GONE : View.VISIBLE);

        } else {
            // Empty rows (type 2) have nothing to fill, so only ad holders are bound here.
            if (holder instanceof AdsViewHolder) {
                final AdsViewHolder viewHolder = (AdsViewHolder) holder;
                final NativeAd ad = item.getNativeAd();
                // A slot without an ad hides its card.
                if (item.getNativeAd() == null) {
                    viewHolder.adsRoot.setVisibility(View.GONE);
                } else {
                    viewHolder.adsSponsorType.setText(ad.getAdTitle());
                    viewHolder.adsSponsorName.setText(ad.getAdSubtitle());
                    viewHolder.adsTitle.setText(ad.getAdSubtitle());
                    viewHolder.adsInstall.setText(ad.getAdCallToAction());

                    try {
                        // The cover falls back to the ad icon when the ad has no cover image.
                        Glide.with(context)
                                .load(ad.getAdCoverImage() != null ? ad.getAdCoverImage().getUrl() : ad.getAdIcon().getUrl())
                                .into(viewHolder.adsCover);

                        if (ad.getAdChoicesIcon() != null) {
                            Glide.with(context).load(ad.getAdChoicesIcon().getUrl()).into(viewHolder.adsAdchoice);
                        }

                        if (ad.getAdIcon() != null) {
                            Glide.with(context).load(ad.getAdIcon().getUrl()).into(viewHolder.adsIcon);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(viewHolder.adsTitle);
                    clickableViews.add(viewHolder.adsInstall);
                    clickableViews.add(viewHolder.adsRoot);
                    // Unregistering first drops any earlier registration of this ad before tying
                    // it to this holder's root, with title, install button and root as the
                    // clickable views.
                    ad.unregisterView();
                    ad.registerViewForInteraction(viewHolder.adsRoot, clickableViews);
                    viewHolder.adsRoot.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Puts the ad into the first non-content entry without an ad and refreshes that row, turning
     * it from type 2 to type 1. Example: entries [content, slot, content, slot] receive their
     * first ad at index 1 and their second at index 3. With no free slot, position stays 0, row 0
     * is notified and the ad is only kept in nativeAds.
     */
    public void addNativeAd(NativeAd ad) {
        Log.d("AddNativeAds", "AddNativeAds");
        nativeAds.add(ad);
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            final WrapInstagramModel item = items.get(i);
            if (!item.isContent() && item.getNativeAd() == null) {
                position = i;
                items.get(i).setNativeAd(ad);
                break;
            }
        }
        notifyItemChanged(position);
    }

    /**
     * Copies check flags onto the incoming list before it replaces the current one. With selection
     * mode off, incoming content is simply checked; in selection mode each incoming content item
     * takes the flag of the current item with the same original URL and keeps its own flag when
     * none matches. The old contents are read in this loop, so clear and addAll must follow it,
     * and the argument must be a different list object, since clear would empty it before addAll.
     */
    public void updateItems(ArrayList<WrapInstagramModel> items) {
        for (WrapInstagramModel item : items) {
            if (!selectionMode && item.isContent()) {
                item.getInstagramModel().setCheck(true);
            } else {
                for (WrapInstagramModel checkedItem : this.items) {
                    if (item.isContent() && checkedItem.isContent() && item.getInstagramModel().getOriginalUrl().equals(checkedItem.getInstagramModel().getOriginalUrl())) {
                        item.getInstagramModel().setCheck(checkedItem.getInstagramModel().isCheck());
                        break;
                    }
                }
            }
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Leaving selection mode re-checks every content item so getCheckedUrls covers all posts
     * again; entering it keeps the current flags. A full refresh is needed because every content
     * row changes checkbox and button visibility.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            for (WrapInstagramModel item : items) {
                if (item.isContent()) {
                    item.getInstagramModel().setCheck(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns original URLs of checked content items in list order; ads and empty entries are
     * skipped, and the list is empty when nothing is checked.
     */
    public ArrayList<String> getCheckedUrls() {
        ArrayList<String> checkedModels = new ArrayList<>();
        for (WrapInstagramModel item : items) {
            if (item.isContent() && item.getInstagramModel().isCheck()) {
                checkedModels.add(item.getInstagramModel().getOriginalUrl());
            }
        }
        return checkedModels;
    }

    private void copyToClipboard(String text) {
        // The clip is labelled with the app name.
        ClipData clip = ClipData.newPlainText(context.getString(R.string.app_name), text);
        clipboard.setPrimaryClip(clip);
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    private void shareMedia(InstagramModel model, Context context) {
        final Intent share = new Intent(Intent.ACTION_SEND);
        final Uri fileUri = AppTracker.getFileUri(context, model.getmUrls().get(0).getUrl());
        share.setType(model.isVideo() ? "video/*" : "image/jpeg");
        share.putExtra(Intent.EXTRA_STREAM, fileUri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.context.startActivity(Intent.createChooser(share, this.context.getString(R.string.share_content_title)));
    }

    /**
     * Sets the flag on every content item regardless of selection mode, then redraws so visible
     * checkboxes follow.
     */
    public void setAllChecked(boolean checked) {
        for (WrapInstagramModel item : items) {
            if (item.isContent()) {
                item.getInstagramModel().setCheck(checked);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for view type 2; it binds nothing and only shows the empty layout.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for ad rows; ButterKnife.bind fills these fields from the item view, which must be
     * inflated from layout_native_ads.
     */
    class AdsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ads_sponsor_type)
        TextView adsSponsorType;
        @BindView(R.id.ads_adchoice)
        AspectRatioImageView adsAdchoice;
        @BindView(R.id.layout_sponsor)
        LinearLayout layoutSponsor;
        @BindView(R.id.ads_cover)
        AspectRatioImageView adsCover;
        @BindView(R.id.layout_thumb)
        FrameLayout layoutThumb;
        @BindView(R.id.ads_icon)
        AspectRatioImageView adsIcon;
        @BindView(R.id.ads_sponsor_name)
        TextView adsSponsorName;
        @BindView(R.id.ads_title)
        TextView adsTitle;


        @BindView(R.id.ads_install)
        Button adsInstall;

        @BindView(R.id.ads_root)
        CardView adsRoot;

        public AdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for content rows. Click handlers are attached once here and look up the item through
     * getAdapterPosition at click time, so they follow the row after it is recycled or moved.
     */
    class VHInstagram extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail)
        AspectRatioImageView thumbnail;
        @BindView(R.id.view_playable)
        ImageView viewPlayable;
        @BindView(R.id.view_multi)
        ImageView viewMulti;
        @BindView(R.id.instagram_caption)
        TextView instagramCaption;
        @BindView(R.id.instagram_tag)
        TextView instagramTag;
        @BindView(R.id.action_more)
        ImageButton actionMore;
        @BindView(R.id.action_repost)
        Button actionRepost;
        @BindView(R.id.action_delete)
        Button actionDelete;
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.item_root)
        LinearLayout root;

        public VHInstagram(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            actionMore.setOnClickListener(v -> {
                // A new popup is built on each click from item_menu; choices act on the item at
                // the holder's current position.
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.setOnMenuItemClickListener(item -> {
                    int position = getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, meaning the holder is no longer tied to an
                    // item, so the choice is ignored.
                    if (position == -1)
                        return false;
                    WrapInstagramModel instagramModel = items.get(position);
                    switch (item.getItemId()) {
                        case R.id.pop_action_share:
                            shareMedia(instagramModel.getInstagramModel(), context);
                            return true;
                        case R.id.pop_action_copyall:
                            AppTracker.copyToClipboard(context, instagramModel.getInstagramModel());
                            showToast(context.getString(R.string.just_copy_to_clip));
                            return true;
                        case R.id.pop_action_copyurl:
                            copyToClipboard(instagramModel.getInstagramModel().getOriginalUrl());
                            showToast(context.getString(R.string.just_copy_to_clip));
                            return true;
                        case R.id.pop_action_copytag:
                            // Copying tags needs a non-empty caption and at least one extracted
                            // hashtag; each failing case shows its own toast.
                            if (!TextUtils.isEmpty(instagramModel.getInstagramModel().getCaption())) {
                                final String tags = AppTracker.extractHashtags(instagramModel.getInstagramModel().getCaption());
                                if (!TextUtils.isEmpty(tags)) {
                                    copyToClipboard(tags);
                                    showToast(context.getString(R.string.just_copy_to_clip));
                                } else {
                                    showToast(context.getString(R.string.no_tag_copy));
                                }
                            } else {
                                showToast(context.getString(R.string.no_content_to_copy));
                            }
                            return true;
                    }
                    return false;
                });
                popupMenu.inflate(R.menu.item_menu);
                popupMenu.show();
            });

            // Repost, delete and row click only forward the original URL; with no listener set
            // they do nothing.
            actionRepost.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != -1) {
                        final WrapInstagramModel instagramModel = items.get(position);
                        listener.onRepost(instagramModel.getInstagramModel().getOriginalUrl());
                    }
                }
            });

            actionDelete.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != -1) {
                        final WrapInstagramModel instagramModel = items.get(position);
                        listener.onDelete(instagramModel.getInstagramModel().getOriginalUrl());
                    }
                }
            });

            root.setOnClickListener(v -> {
                if (listener != null) {
                    final int position = getAdapterPosition();
                    if (position != -1) {
                        final WrapInstagramModel instagramModel = items.get(position);
                        listener.onItemClick(instagramModel.getInstagramModel().getOriginalUrl());
                    }
                }
            });

            // The checkbox writes straight into the model without a rebind, so later binds and
            // getCheckedUrls read the user's choice.
            checkBox.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != -1) {
                    items.get(position).getInstagramModel().setCheck(checkBox.isChecked());
                }
            });
        }
    }

    /**
     * Receives the original URL of the content row the user acted on.
     */
    public interface ItemActionListener {
        void onItemClick(String url);

        void onRepost(String url);

        void onDelete(String url);
    }

}
