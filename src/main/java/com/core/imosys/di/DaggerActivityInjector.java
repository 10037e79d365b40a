/*
 * Connects each screen to its presenter, using one ActivityModule and one AppComponent. For each
 * of the eight screens, initialize builds a chain of three providers. The first is a presenter
 * factory given the app's DataManager and a CompositeDisposable, the second is a module method
 * that exposes the presenter under its interface type, and the third is a members injector that
 * writes it into the screen. The inject methods only forward to these injectors. The DataManager
 * is not created here; each request for it goes to AppComponent.getDataManager.
 */
package com.core.imosys.di;

import com.core.imosys.data.DataManager;
import com.core.imosys.di2.ActivityModule;
import com.core.imosys.di2.ActivityNavigatorFactory;
import com.core.imosys.di2.BrowserPresenterFactory;
import com.core.imosys.di2.Detail2PresenterFactory;
import com.core.imosys.di2.DetailPresenterFactory;
import com.core.imosys.di2.ExoPlayerPresenterFactory;
import com.core.imosys.di2.FragmentDemoPresenterFactory;
import com.core.imosys.di2.MainPresenterFactory;
import com.core.imosys.di2.PopupPresenterFactory;
import com.core.imosys.di2.SplashPresenterFactory;
import com.core.imosys.exoplayer.BasePlayerPresenter;
import com.core.imosys.exoplayer.PlayerActivity;
import com.core.imosys.exoplayer.PlayerActivity_MembersInjector;
import com.core.imosys.exoplayer.PlayerPresenter;
import com.core.imosys.exoplayer.PlayerPresenter_Factory;
import com.core.imosys.exoplayer.PlayerView2;
import com.core.imosys.ui.browser.BrowserActivity;
import com.core.imosys.ui.browser.BrowserActivity_MembersInjector;
import com.core.imosys.ui.browser.BrowserMvpPresenter;
import com.core.imosys.ui.browser.BrowserMvpView;
import com.core.imosys.ui.browser.BrowserPresenter;
import com.core.imosys.ui.browser.BrowserPresenter_Factory;
import com.core.imosys.ui.detail.DetailActivity;
import com.core.imosys.ui.detail.DetailActivity_MembersInjector;
import com.core.imosys.ui.detail.DetailPresenter;
import com.core.imosys.ui.detail.DetailPresenterImpl;
import com.core.imosys.ui.detail.DetailPresenter_Factory;
import com.core.imosys.ui.detail.DetailView;
import com.core.imosys.ui.detail2.DetailActivity2;
import com.core.imosys.ui.detail2.DetailActivity2Presenter;
import com.core.imosys.ui.detail2.DetailActivity2PresenterImpl;
import com.core.imosys.ui.detail2.DetailActivity2Presenter_Factory;
import com.core.imosys.ui.detail2.DetailActivity2View;
import com.core.imosys.ui.detail2.DetailActivity2_MembersInjector;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.fragement_demo.DemoFragmentMembersInjector;
import com.core.imosys.ui.fragement_demo.DemoMvpPresenter;
import com.core.imosys.ui.fragement_demo.DemoMvpView;
import com.core.imosys.ui.fragement_demo.DemoPresenter;
import com.core.imosys.ui.fragement_demo.DemoPresenterFactory;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.main.MainActivityMembersInjector;
import com.core.imosys.ui.main.MainMvpPresenter;
import com.core.imosys.ui.main.MainMvpView;
import com.core.imosys.ui.main.MainPresenter;
import com.core.imosys.ui.main.MainPresenter_Factory;
import com.core.imosys.ui.popup.PopupActivity;
import com.core.imosys.ui.popup.PopupActivity_MembersInjector;
import com.core.imosys.ui.popup.PopupPresenter;
import com.core.imosys.ui.popup.PopupView;
import com.core.imosys.ui.popup.PostPopupPresenter;
import com.core.imosys.ui.popup.PostPopupPresenterFactory;
import com.core.imosys.ui.splash.SplashActivity;
import com.core.imosys.ui.splash.SplashActivityMembersInjector;
import com.core.imosys.ui.splash.SplashMvpPresenter;
import com.core.imosys.ui.splash.SplashMvpView;
import com.core.imosys.ui.splash.SplashPresenter;

import javax.inject.Provider;

/**
 * Builds one member injector per screen, all sharing dataManagerProvider and
 * compositeDisposableProvider. Instances come only from Builder.build.
 */
public final class DaggerActivityInjector implements ActivityInjector {
  /**
   * Forwards every get to the AppComponent given to the Builder, so all screens get whatever
   * DataManager that component hands out.
   */
  private Provider<DataManager> dataManagerProvider;
  private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;
  /**
   * For each screen the first provider yields the concrete presenter, the second the interface
   * type the screen declares, and the injector writes that into the screen; the same pattern
   * repeats for every screen below.
   */
  private Provider<MainPresenter<MainMvpView>> mainPresenterProvider;
  private Provider<MainMvpPresenter<MainMvpView>> mainPresenterInterfaceProvider;
  private dagger.MembersInjector<MainActivity> mainActivityInjector;
  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;
  private Provider<SplashMvpPresenter<SplashMvpView>> splashPresenterInterfaceProvider;
  private dagger.MembersInjector<SplashActivity> splashActivityInjector;
  private Provider<DemoPresenter<DemoMvpView>> demoPresenterProvider;
  private Provider<DemoMvpPresenter<DemoMvpView>> demoPresenterInterfaceProvider;
  private dagger.MembersInjector<DemoFragment> demoFragmentInjector;
  private Provider<DetailPresenterImpl<DetailView>> detailPresenterProvider;
  private Provider<DetailPresenter<DetailView>> detailPresenterInterfaceProvider;
  private dagger.MembersInjector<DetailActivity> detailActivityInjector;
  private Provider<DetailActivity2PresenterImpl<DetailActivity2View>> detail2PresenterProvider;
  private Provider<DetailActivity2Presenter<DetailActivity2View>> detail2PresenterInterfaceProvider;
  private dagger.MembersInjector<DetailActivity2> detailActivity2Injector;
  private Provider<BasePlayerPresenter<PlayerView2>> playerPresenterProvider;
  private Provider<PlayerPresenter<PlayerView2>> playerPresenterInterfaceProvider;
  private dagger.MembersInjector<PlayerActivity> playerActivityInjector;
  private Provider<PostPopupPresenter<PopupView>> popupPresenterProvider;
  private Provider<PopupPresenter<PopupView>> popupPresenterInterfaceProvider;
  private dagger.MembersInjector<PopupActivity> popupActivityInjector;
  private Provider<BrowserPresenter<BrowserMvpView>> browserPresenterProvider;
  private Provider<BrowserMvpPresenter<BrowserMvpView>> browserPresenterInterfaceProvider;
  private dagger.MembersInjector<BrowserActivity> browserActivityInjector;

  /**
   * Private: only Builder.build calls it, after checking that both inputs are set, so initialize
   * never sees a null module or component.
   */
  private DaggerActivityInjector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the providers it is given at that moment, so a
   * provider must be assigned before any line that passes it on; moving a line above its inputs
   * would hand null to the factory.
   */
  private void initialize(final Builder builder) {
    // An anonymous Factory that copies builder.appComponent into its own field at initialize time;
    // each get calls getDataManager, which throws NullPointerException with the message below if
    // the component returns null.
    this.dataManagerProvider = new dagger.internal.Factory() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Object get() {
        return getDataManager();
      }

      public DataManager getDataManager() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Made by ActivityNavigatorFactory, and all eight presenter factories share it.
    this.compositeDisposableProvider = ActivityNavigatorFactory.create(builder.activityModule);
    // noOp means no field injection is done on the created presenter; it receives only the
    // DataManager and CompositeDisposable providers.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    // MainPresenterFactory from di2 has activityModule expose the concrete presenter as
    // MainMvpPresenter, the type the activity's field uses.
    this.mainPresenterInterfaceProvider =
        MainPresenterFactory.create(builder.activityModule, mainPresenterProvider);
    // Comes last in the chain because it needs the interface provider assigned just above.
    this.mainActivityInjector = MainActivityMembersInjector.create(mainPresenterInterfaceProvider);
    // Written fully qualified because di2.SplashPresenterFactory is imported under the same simple
    // name; this one builds the concrete presenter, and the imported one on the next statement
    // wraps it.
    this.splashPresenterProvider =
        com.core.imosys.ui.splash.SplashPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.splashPresenterInterfaceProvider =
        SplashPresenterFactory.create(builder.activityModule, splashPresenterProvider);
    this.splashActivityInjector =
        SplashActivityMembersInjector.create(splashPresenterInterfaceProvider);
    // Same chain for a fragment instead of an activity: DemoPresenterFactory makes the presenter
    // and FragmentDemoPresenterFactory adapts it.
    this.demoPresenterProvider =
        DemoPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.demoPresenterInterfaceProvider =
        FragmentDemoPresenterFactory.create(builder.activityModule, demoPresenterProvider);
    this.demoFragmentInjector = DemoFragmentMembersInjector.create(demoPresenterInterfaceProvider);
    // The concrete type here is DetailPresenterImpl, exposed to the activity as DetailPresenter.
    this.detailPresenterProvider =
        DetailPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.detailPresenterInterfaceProvider =
        DetailPresenterFactory.create(builder.activityModule, detailPresenterProvider);
    this.detailActivityInjector =
        DetailActivity_MembersInjector.create(detailPresenterInterfaceProvider);
    // DetailActivity2PresenterImpl is made here and exposed as DetailActivity2Presenter by
    // Detail2PresenterFactory.
    this.detail2PresenterProvider =
        DetailActivity2Presenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.detail2PresenterInterfaceProvider =
        Detail2PresenterFactory.create(builder.activityModule, detail2PresenterProvider);
    this.detailActivity2Injector =
        DetailActivity2_MembersInjector.create(detail2PresenterInterfaceProvider);
    // Here the names run the other way: PlayerPresenter_Factory yields BasePlayerPresenter, and
    // ExoPlayerPresenterFactory exposes it as PlayerPresenter, the type the player activity
    // receives.
    this.playerPresenterProvider =
        PlayerPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.playerPresenterInterfaceProvider =
        ExoPlayerPresenterFactory.create(builder.activityModule, playerPresenterProvider);
    this.playerActivityInjector =
        PlayerActivity_MembersInjector.create(playerPresenterInterfaceProvider);
    // PostPopupPresenterFactory makes a PostPopupPresenter, which PopupPresenterFactory exposes as
    // PopupPresenter.
    this.popupPresenterProvider =
        PostPopupPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.popupPresenterInterfaceProvider =
        PopupPresenterFactory.create(builder.activityModule, popupPresenterProvider);
    this.popupActivityInjector =
        PopupActivity_MembersInjector.create(popupPresenterInterfaceProvider);
    // Browser chain, assigned last; nothing later in initialize depends on it.
    this.browserPresenterProvider =
        BrowserPresenter_Factory.create(
            dagger.internal.MembersInjectors.noOp(),
            dataManagerProvider,
            compositeDisposableProvider);
    this.browserPresenterInterfaceProvider =
        BrowserPresenterFactory.create(builder.activityModule, browserPresenterProvider);
    this.browserActivityInjector =
        BrowserActivity_MembersInjector.create(browserPresenterInterfaceProvider);
  }

  /**
   * None of the chains is wrapped in DoubleCheck, so this component itself keeps no presenter
   * between inject calls.
   */
  @Override
  public void injectMainActivity(MainActivity arg) {
    mainActivityInjector.injectMembers(arg);
  }

  @Override
  public void injectSplashActivity(SplashActivity arg) {
    splashActivityInjector.injectMembers(arg);
  }

  @Override
  public void injectDemoFragment(DemoFragment arg) {
    demoFragmentInjector.injectMembers(arg);
  }

  @Override
  public void injectDetailActivity(DetailActivity arg) {
    detailActivityInjector.injectMembers(arg);
  }

  @Override
  public void injectDetailActivity2(DetailActivity2 arg) {
    detailActivity2Injector.injectMembers(arg);
  }

  @Override
  public void injectPlayerActivity(PlayerActivity arg) {
    playerActivityInjector.injectMembers(arg);
  }

  @Override
  public void injectPopupActivity(PopupActivity arg) {
    popupActivityInjector.injectMembers(arg);
  }

  @Override
  public void injectBrowserActivity(BrowserActivity arg) {
    browserActivityInjector.injectMembers(arg);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once through checkNotNull, and
   * build rejects a missing input with IllegalStateException naming its class.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in this order, so when both inputs are missing the message names
     * ActivityModule.
     */
    public ActivityInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityInjector(this);
    }

    /**
     * Returns this so calls can be chained; calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
