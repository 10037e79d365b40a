/*
 * Callbacks MainActivity implements so its presenter can drive the screen. They cover opening the
 * store or guide, closing the screen, the rate dialog and exit confirmation. They also cover
 * showing the item list, the visibility of the control, delete, remove-ads and tutorial views,
 * selection state and the switch state. The visibility methods take View visibility constants.
 */
package com.core.imosys.ui.main;

import com.core.imosys.data.network.model.WrapInstagramModel;
import com.core.imosys.ui.base.MvpView;

import java.util.ArrayList;

public interface MainMvpView extends MvpView {

    void openPlayStore(String packageName);

    void showRateDialog();

    void openGuide();

    void showRateDialog(boolean showAll);

    void closeScreen();

    void showInstagramList(ArrayList<WrapInstagramModel> urls);

    void confirmExit();

    void setControlVisibility(int visibility);

    void setAllSelected(boolean isChecked);

    void setDeleteLayoutVisibility(int visibility);

    void setRemoveAdsVisibility(int visibility);

    void setSelectionMode(boolean selectionMode);

    void setTutorialVisibility(int visibility);

    void setDeleteButtonVisibility(int visibility);

    void setSwitchChecked(boolean autoDownload);
}
