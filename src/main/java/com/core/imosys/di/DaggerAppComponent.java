/*
 * Builds the app-wide object graph from one AppModule. initialize creates providers for the
 * context, app name, popup preferences, Gson, OkHttp, Retrofit, the API service and the
 * RealmInstagramStore, and feeds them into DataManagerFactory to get the DataSource. Most
 * providers are wrapped in DoubleCheck, so each object is built on first use and then reused for
 * the life of the component. inject fills ApplicationImpl's fields, and getDataManager returns the
 * DataManager built on top of the DataSource.
 */
package com.core.imosys.di;

import android.app.Application;
import android.content.Context;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.ApplicationImpl_MembersInjector;
import com.core.imosys.data.DataManager;
import com.core.imosys.data.DataManagerFactory;
import com.core.imosys.data.DataSource;
import com.core.imosys.data.store.InstagramStore;
import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.data.store.RealmInstagramStoreFactory;
import com.core.imosys.data.network.NetworkMarker;
import com.core.imosys.data.prefs.PopupPrefs;
import com.core.imosys.data.prefs.SharedPopupPrefs;
import com.core.imosys.data.prefs.SharedPopupPrefsFactory;
import com.core.imosys.di2.ApiServiceFactory;
import com.core.imosys.di2.AppModule;
import com.core.imosys.di2.AppNameFactory;
import com.core.imosys.di2.ApplicationFactory;
import com.core.imosys.di2.BaseUrlFactory;
import com.core.imosys.di2.CacheRepositoryFactory;
import com.core.imosys.di2.CalligraphyConfigFactory;
import com.core.imosys.di2.ContextFactory;
import com.core.imosys.di2.DataRepositoryFactory;
import com.core.imosys.di2.GsonFactory;
import com.core.imosys.di2.LocalRepositoryFactory;
import com.core.imosys.di2.OkHttpClientFactory;
import com.core.imosys.di2.RetrofitFactory;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<String> appNameProvider;
  private Provider<SharedPopupPrefs> sharedPopupPrefsProvider;
  private Provider<PopupPrefs> popupPrefsProvider;
  private Provider<Gson> gsonProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<String> baseUrlProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<NetworkMarker> apiServiceProvider;
  private Provider<RealmInstagramStore> realmStoreProvider;
  private Provider<InstagramStore> storeProvider;
  private Provider<DataSource> dataSourceProvider;
  /**
   * Shares calligraphyConfigProvider and dataSourceProvider, so the application receives the same
   * single instances as everything else built from them.
   */
  private dagger.MembersInjector<ApplicationImpl> applicationInjector;
  private Provider<Application> applicationProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<CalligraphyConfig> calligraphyConfigProvider;

  /**
   * Private; only Builder.build creates it, after making sure appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigned in dependency order for the same reason as in DaggerActivityInjector.
   * retrofitProvider needs the Gson, OkHttp and base URL providers first. dataSourceProvider needs
   * the context, popup prefs, API service and store providers first.
   */
  private void initialize(final Builder builder) {
    // contextProvider, appNameProvider, baseUrlProvider and applicationProvider are used
    // unwrapped, and the others go through DoubleCheck.provider.
    this.calligraphyConfigProvider =
        dagger.internal.DoubleCheck.provider(CalligraphyConfigFactory.create(builder.appModule));
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.appNameProvider = AppNameFactory.create(builder.appModule);
    // Because of DoubleCheck, the first get builds the SharedPopupPrefs from the context and app
    // name, and every later get returns that same object.
    this.sharedPopupPrefsProvider =
        dagger.internal.DoubleCheck.provider(SharedPopupPrefsFactory.create(contextProvider, appNameProvider));
    this.popupPrefsProvider =
        dagger.internal.DoubleCheck.provider(LocalRepositoryFactory.create(builder.appModule, sharedPopupPrefsProvider));
    this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(builder.appModule));
    this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.appModule));
    this.baseUrlProvider = BaseUrlFactory.create(builder.appModule);
    // Retrofit is built once from the single Gson and OkHttpClient plus the base URL, and the API
    // service below is made from that one Retrofit.
    this.retrofitProvider =
        dagger.internal.DoubleCheck.provider(
            RetrofitFactory.create(
                builder.appModule, gsonProvider, okHttpClientProvider, baseUrlProvider));
    this.apiServiceProvider =
        dagger.internal.DoubleCheck.provider(ApiServiceFactory.create(builder.appModule, retrofitProvider));
    // realmStoreProvider holds a RealmInstagramStore, and storeProvider holds the
    // InstagramStore that CacheRepositoryFactory builds from it.
    this.realmStoreProvider =
        dagger.internal.DoubleCheck.provider(RealmInstagramStoreFactory.create(contextProvider));
    this.storeProvider =
        dagger.internal.DoubleCheck.provider(CacheRepositoryFactory.create(builder.appModule, realmStoreProvider));
    // The DataSource built on the first get is the one shared by ApplicationImpl and by
    // dataManagerProvider.
    this.dataSourceProvider =
        dagger.internal.DoubleCheck.provider(
            DataManagerFactory.create(
                contextProvider,
                popupPrefsProvider,
                apiServiceProvider,
                storeProvider));
    // ApplicationImpl.dataManager comes from dataSourceProvider, a DataSource. getDataManager
    // instead returns dataManagerProvider, a DataManager that DataRepositoryFactory builds from
    // it.
    this.applicationInjector =
        ApplicationImpl_MembersInjector.create(calligraphyConfigProvider, dataSourceProvider);
    this.applicationProvider = ApplicationFactory.create(builder.appModule);
    // Assigned after dataSourceProvider because it wraps it; this is the DataManager that
    // DaggerActivityInjector reaches through getDataManager.
    this.dataManagerProvider =
        dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(builder.appModule, dataSourceProvider));
  }

  @Override
  public void inject(ApplicationImpl arg) {
    // Writes calligraphyConfig and dataManager into the given application; ApplicationImpl calls
    // this in onCreate before reading either field.
    applicationInjector.injectMembers(arg);
  }

  @Override
  public DataManager getDataManager() {
    // DoubleCheck caches the value, so every call returns the same DataManager.
    return dataManagerProvider.get();
  }

  /**
   * build throws IllegalStateException if appModule was never set, and appModule throws
   * NullPointerException when given null.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
