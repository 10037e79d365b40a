/*
 * View contract for the demo screen, with no members beyond MvpView.
 */
package com.core.imosys.ui.fragement_demo;

import com.core.imosys.ui.base.MvpView;

public interface DemoMvpView extends MvpView {


}
