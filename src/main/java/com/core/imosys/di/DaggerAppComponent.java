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
import com.google.gson.f_2;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Wires the app-wide graph from one AppModule. ApplicationImpl gets its fields here, and
 * DaggerActivityInjector reaches DataManager through getDataManager.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;
  private Provider<String> appNameProvider;
  private Provider<SharedPopupPrefs> localDataSourceProvider;
  private Provider<PopupPrefs> localDataSourceInstanceProvider;
  private Provider<f_2> gsonProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<String> baseUrlProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<NetworkMarker> apiServiceProvider;
  private Provider<RealmInstagramStore> remoteDataSourceProvider;
  private Provider<InstagramStore> dataSourceProvider;
  private Provider<DataSource> dataManager;
  private d.a_2<ApplicationImpl> applicationInjector;
  private Provider<Application> applicationProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<CalligraphyConfig> calligraphyConfigProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigned in dependency order for the same reason as in DaggerActivityInjector.
   * retrofitProvider needs the Gson, OkHttp and base URL providers first. dataManager needs the
   * context, popup prefs, API service and store providers first.
   */
  private void initialize(final Builder builder) {
    // contextProvider, appNameProvider, baseUrlProvider and applicationProvider are used
    // unwrapped, and the others go through d.a.a_2.a.
    this.calligraphyConfigProvider =
        d.a.a_2.a(CalligraphyConfigFactory.create(builder.appModule));
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.appNameProvider = AppNameFactory.create(builder.appModule);
    this.localDataSourceProvider =
        d.a.a_2.a(SharedPopupPrefsFactory.create(contextProvider, appNameProvider));
    this.localDataSourceInstanceProvider =
        d.a.a_2.a(LocalRepositoryFactory.create(builder.appModule, localDataSourceProvider));
    this.gsonProvider = d.a.a_2.a(GsonFactory.create(builder.appModule));
    this.okHttpClientProvider = d.a.a_2.a(OkHttpClientFactory.create(builder.appModule));
    this.baseUrlProvider = BaseUrlFactory.create(builder.appModule);
    this.retrofitProvider =
        d.a.a_2.a(
            RetrofitFactory.create(
                builder.appModule, gsonProvider, okHttpClientProvider, baseUrlProvider));
    this.apiServiceProvider =
        d.a.a_2.a(ApiServiceFactory.create(builder.appModule, retrofitProvider));
    // remoteDataSourceProvider holds a RealmInstagramStore, and dataSourceProvider holds the
    // InstagramStore that CacheRepositoryFactory builds from it.
    this.remoteDataSourceProvider =
        d.a.a_2.a(RealmInstagramStoreFactory.create(contextProvider));
    this.dataSourceProvider =
        d.a.a_2.a(CacheRepositoryFactory.create(builder.appModule, remoteDataSourceProvider));
    this.dataManager =
        d.a.a_2.a(
            DataManagerFactory.create(
                contextProvider,
                localDataSourceInstanceProvider,
                apiServiceProvider,
                dataSourceProvider));
    // ApplicationImpl.dataManager comes from the dataManager field, a DataSource. getDataManager
    // instead returns dataManagerProvider, a DataManager that DataRepositoryFactory builds from
    // it.
    this.applicationInjector =
        ApplicationImpl_MembersInjector.create(calligraphyConfigProvider, dataManager);
    this.applicationProvider = ApplicationFactory.create(builder.appModule);
    this.dataManagerProvider =
        d.a.a_2.a(DataRepositoryFactory.create(builder.appModule, dataManager));
  }

  @Override
  public void inject(ApplicationImpl arg) {
    applicationInjector.a(arg);
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppModule if appModule was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = d.a.d_2.a(appModule);
      return this;
    }
  }
}
