// Stand-in for Crashlytics' CrashlyticsCore kit: reports nothing.
package com.crashlytics.android.c;

import io.a.a.a.i;

public class l extends i {

    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:core";
    }

    @Override
    protected Object e() {
        return null;
    }
}
