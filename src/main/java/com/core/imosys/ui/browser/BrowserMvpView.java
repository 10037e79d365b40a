/*
 * View contract for the browser screen, adding no methods to MvpView.
 */
package com.core.imosys.ui.browser;

import com.core.imosys.ui.base.MvpView;

public interface BrowserMvpView extends MvpView {

}
