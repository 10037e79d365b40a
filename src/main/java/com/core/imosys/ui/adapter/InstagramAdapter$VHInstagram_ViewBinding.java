/*
 * Finds the views of one media row for a VHInstagram holder and releases them later. The
 * constructor fills the thumbnail, the play and multi badges, caption, tag, the three action
 * buttons, the checkbox and the row root from source, and throws if any id is absent or has
 * another type. unbind nulls the same ten fields and can run only once. VHInstagram's constructor
 * calls ButterKnife.bind and then attaches listeners to these fields, so every lookup must succeed
 * first.
 */
package com.core.imosys.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.floatingapps.instagram.downloader.R;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public class InstagramAdapter$VHInstagram_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, so a repeated unbind is detected.
   */
  private InstagramAdapter.VHInstagram target;

  public InstagramAdapter$VHInstagram_ViewBinding(InstagramAdapter.VHInstagram target,
      View source) {
    this.target = target;

    // All lookups search the row inflated from item_instagram; the quoted strings only feed error
    // messages.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AspectRatioImageView.class);
    target.viewPlayable = Utils.findRequiredViewAsType(source, R.id.view_playable, "field 'viewPlayable'", ImageView.class);
    target.viewMulti = Utils.findRequiredViewAsType(source, R.id.view_multi, "field 'viewMulti'", ImageView.class);
    target.instagramCaption = Utils.findRequiredViewAsType(source, R.id.instagram_caption, "field 'instagramCaption'", TextView.class);
    target.instagramTag = Utils.findRequiredViewAsType(source, R.id.instagram_tag, "field 'instagramTag'", TextView.class);
    target.actionMore = Utils.findRequiredViewAsType(source, R.id.action_more, "field 'actionMore'", ImageButton.class);
    target.actionRepost = Utils.findRequiredViewAsType(source, R.id.action_repost, "field 'actionRepost'", Button.class);
    target.actionDelete = Utils.findRequiredViewAsType(source, R.id.action_delete, "field 'actionDelete'", Button.class);
    target.checkBox = Utils.findRequiredViewAsType(source, android.support.design.R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstagramAdapter.VHInstagram target = this.target;
    // Clearing the reference first stops the binding from holding the holder and makes a second
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
    target.viewPlayable = null;
    target.viewMulti = null;
    target.instagramCaption = null;
    target.instagramTag = null;
    target.actionMore = null;
    target.actionRepost = null;
    target.actionDelete = null;
    target.checkBox = null;
    target.root = null;
  }
}
