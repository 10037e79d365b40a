/*
 * Supplies the application's shared objects: the Application as both Application and Context, two
 * fixed strings, the preference, store and data-manager implementations behind their interfaces, a
 * Calligraphy font setup, and the networking chain. In that chain, the OkHttpClient and Gson flow
 * into provideRetrofit together with the base-URL string. The resulting Retrofit flows into
 * provideApiService, which generates the NetworkMarker implementation. The factory classes in this
 * package call these methods and null-check each result.
 */
package com.core.imosys.di2;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.core.imosys.data.DataManager;
import com.core.imosys.data.DataSource;
import com.core.imosys.data.store.InstagramStore;
import com.core.imosys.data.store.RealmInstagramStore;
import com.core.imosys.data.network.NetworkMarker;
import com.core.imosys.data.prefs.PopupPrefs;
import com.core.imosys.data.prefs.SharedPopupPrefs;
import com.floatingapps.instagram.downloader.R;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Application-level bindings: context, storage, fonts and the networking stack.
 */
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Context provideContext() {
        return application;
    }

    Application provideApplication() {
        return application;
    }

    String provideAppName() {
        return "ssv_android_app";
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so the trailing slash must
     * stay.
     */
    String provideBaseUrl() {
        return "https://backend.example/";
    }

    @Singleton
    PopupPrefs provideLocalRepository(SharedPopupPrefs prefs) {
        return prefs;
    }

    @Singleton
    InstagramStore provideCacheRepository(RealmInstagramStore store) {
        return store;
    }

    @Singleton
    DataManager provideDataRepository(DataSource dataSource) {
        return dataSource;
    }

    @Singleton
    CalligraphyConfig provideCalligraphyConfig() {
        // Fonts load from the default path under the app's assets unless a view sets its own path
        // through the attribute whose id is passed here.
        return new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/source-sans-pro/SourceSansPro-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
    }

    @Singleton
    OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies, buffering each body to do
        // so; only a debuggable build logs them, a release build logs nothing.
        boolean debuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        interceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.addInterceptor(interceptor).build();
    }

    @Singleton
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Maps Java camelCase field names to snake_case JSON keys: a field userName reads and
        // writes the key user_name. Model fields must match the server's keys after that
        // conversion.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return builder.create();
    }

    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        // The Gson converter decodes bodies with the naming policy above, and the RxJava2 adapter
        // lets NetworkMarker methods return Rx types such as Observable or Single.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    NetworkMarker provideApiService(Retrofit retrofit) {
        // Retrofit generates a proxy from NetworkMarker's annotated methods, so NetworkMarker has
        // to be an interface.
        return retrofit.create(NetworkMarker.class);
    }
}
