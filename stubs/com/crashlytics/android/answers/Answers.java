// Stand-in for Crashlytics' Answers kit: reports nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit<Void> {

    @Override
    public String getVersion() {
        // A fixed text here, where the real kit gives its library version.
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
