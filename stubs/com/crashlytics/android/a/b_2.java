// Stand-in for Crashlytics' Answers kit: reports nothing.
package com.crashlytics.android.a;

import io.a.a.a.i;

public class b_2 extends i {

    @Override
    public String a() {
        return "stand-in";
    }

    @Override
    public String b() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    protected Object e() {
        return null;
    }
}
