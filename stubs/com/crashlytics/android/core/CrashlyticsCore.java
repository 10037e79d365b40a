// Stand-in for Crashlytics' CrashlyticsCore kit: reports nothing.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit<Void> {

    @Override
    public String getVersion() {
        // A fixed text here, where the real kit gives its library version.
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:core";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
