/*
 * Presenter for the paged detail screen. It keeps the last loaded post in model, and the item
 * methods index that post's getmUrls list by the page the view passes in. Share sends the item's
 * file through a system chooser. Repost targets an app whose package contains app_packge, and the
 * more menu copies text or deletes an item. After a delete or refresh, the post is read again by
 * its original URL, and the view either moves back a page or closes.
 */
package com.core.imosys.ui.detail2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.core.imosys.data.DataManager;
import com.core.imosys.data.network.model.InstagramModel;
import com.core.imosys.ui.base.BasePresenter;
import com.core.imosys.utils.AppTracker;
import com.floatingapps.instagram.downloader.R;

import java.util.List;

import javax.inject.Inject;

public class DetailActivity2PresenterImpl<V extends DetailActivity2View> extends BasePresenter<V> implements DetailActivity2Presenter<V> {

    /**
     * Null until loadModel finds a post, and it can become null again after a reload. The item
     * methods expect it to be non-null.
     */
    InstagramModel model;
    @Inject
    public DetailActivity2PresenterImpl(DataManager dataManager, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void loadModel(String url) {
        model  = getDataManager().getInstagramModel(url);
        if(model != null){
            getView().showInstagramModel(model);
        }
    }

    @Override
    public void onPageChanged(int position, Context context) {
        // Reached only after the view has shown a non-null model; for example, position 2 with
        // getTotal 5 gives "3/5".
        String indexStr = String.valueOf(position+1)+"/"+String.valueOf(model.getTotal());
        getView().showPageIndex(indexStr);
    }

    @Override
    public void shareItem(int position, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri androidURI = AppTracker.getFileUri(context,model.getmUrls().get(position).getUrl());
        intent.setType(model.getmUrls().get(position).isIs_video()? "video/*":"image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, androidURI);
        // Gives the chosen app temporary read access to the file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_content_title)));
    }

    @Override
    public void repostItem(int position, Context context) {

        boolean isVideo = model.getmUrls().get(position).isIs_video();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(isVideo ? "video/*" : "image/jpeg");
        PackageManager packManager = context.getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(shareIntent,  0);

        // Only the first activity of the target app is used
        ResolveInfo matchedInfo = null;
        for(ResolveInfo resolveInfo: resolvedInfoList){
            if(resolveInfo.activityInfo.packageName.contains(context.getString(R.string.app_packge))){
                matchedInfo = resolveInfo;
                break;
            }
        }
        // If no listed activity's package contains app_packge, nothing is launched and no feedback
        // is given.
        if(matchedInfo != null){
            if (matchedInfo.activityInfo.packageName.contains(context.getString(R.string.app_packge))){
                // The caption goes to the clipboard as well as into EXTRA_TEXT, and an empty
                // caption is sent as an empty string.
                AppTracker.copyToClipboard(model.getCaption(),context);
                Uri androidURI = AppTracker.getFileUri(context,model.getmUrls().get(position).getUrl());
                shareIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(model.getCaption())?"":model.getCaption());
                shareIntent.putExtra(Intent.EXTRA_STREAM, androidURI);
                shareIntent.setClassName(matchedInfo.activityInfo.packageName, matchedInfo.activityInfo.name);
                context.startActivity(shareIntent);
            }
        }
    }

    @Override
    public void showMoreMenu(int position, Context context, View view) {
        PopupMenu popup = new PopupMenu(context,view);
        // The listener reads the model field at click time, but position is the page captured when
        // the menu was opened.
        popup.setOnMenuItemClickListener(item -> {
            boolean done = false;
            switch (item.getItemId()){
                case R.id.pop_action_copyall:
                    AppTracker.copyToClipboard(context,model);
                    getView().showToastRes(R.string.just_copy_to_clip);
                    done = true;
                    break;
                case R.id.pop_action_copytag:
                    // An empty caption and a caption without hashtags give different toasts, and
                    // both still count as handled.
                    if(!TextUtils.isEmpty(model.getCaption())){
                        String tag = AppTracker.extractHashtags(model.getCaption());
                        if(!TextUtils.isEmpty(tag)){
                            AppTracker.copyToClipboard(tag,context);
                            getView().showToastRes(R.string.just_copy_to_clip);
                        }
                        else{
                            getView().showToastRes(R.string.no_tag_copy);
                        }
                    }
                    else{
                        getView().showToastRes(R.string.no_content_to_copy);
                    }
                    done = true;
                    break;
                case R.id.pop_action_delete:
                    // After the URL is deleted the post is reloaded by its original URL. A null
                    // result closes the screen through closeScreen.
                    done = true;
                    String url = model.getmUrls().get(position).getUrl();
                    getDataManager().deleteMediaUrl(model.getOriginalUrl(),url);
                    model  = getDataManager().getInstagramModel(model.getOriginalUrl());
                    if(model != null){
                        // Steps back one page so the index stays inside the shorter list; for
                        // example, deleting item 3 reopens at 2, while item 0 stays at 0.
                        if(position>0){
                            getView().setCurrentPage(position-1);
                        }
                        getView().showInstagramModel(model);
                    }
                    else{
                        getView().closeScreen();
                    }
                    break;
            }
            // true for the three handled items and false for any other menu id, so that click is
            // not consumed.
            return done;
        });
        popup.inflate(R.menu.item_sub_menu);
        popup.show();
    }

    @Override
    public void refreshModel() {
        model  = getDataManager().getInstagramModel(model.getOriginalUrl());
        if(model != null){
            // Same rule as after a delete: page 2 becomes 1 before the post is shown again.
            if(getView().getCurrentPage()>0){
                getView().setCurrentPage(getView().getCurrentPage()-1);
            }
            getView().showInstagramModel(model);
        }
        else{
            getView().closeScreen();
        }
    }

    @Override
    public void checkStoragePermission() {
        if(getDataManager().shouldRequestStoragePermission()){
            getView().requestStoragePermission();
        }
    }
}
