// Stand-in for Crashlytics' Beta kit: reports nothing.
package com.crashlytics.android.b;

import io.a.a.a.i;

public class c_2 extends i {

    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    protected Object e() {
        return null;
    }
}
