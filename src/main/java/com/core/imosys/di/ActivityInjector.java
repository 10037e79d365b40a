/*
 * Declares one injection method per screen, and each fills the @Inject fields of the activity or
 * fragment passed in. DaggerActivityInjector implements it, and each screen calls the method for
 * its own type.
 */
package com.core.imosys.di;

import com.core.imosys.exoplayer.PlayerActivity;
import com.core.imosys.ui.browser.BrowserActivity;
import com.core.imosys.ui.detail.DetailActivity;
import com.core.imosys.ui.detail2.DetailActivity2;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.popup.PopupActivity;
import com.core.imosys.ui.splash.SplashActivity;

public interface ActivityInjector {

    void injectPlayerActivity(PlayerActivity arg);

    void injectBrowserActivity(BrowserActivity arg);

    void injectDetailActivity(DetailActivity arg);

    void injectDetailActivity2(DetailActivity2 arg);

    void injectDemoFragment(DemoFragment arg);

    void injectMainActivity(MainActivity arg);

    void injectPopupActivity(PopupActivity arg);

    void injectSplashActivity(SplashActivity arg);

}
