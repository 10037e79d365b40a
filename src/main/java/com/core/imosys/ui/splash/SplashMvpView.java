/*
 * View contract for the splash screen, adding nothing to MvpView.
 */
package com.core.imosys.ui.splash;

import com.core.imosys.ui.base.MvpView;

public interface SplashMvpView extends MvpView {

}
