// Stand-in for Crashlytics' Beta kit: reports nothing.
package com.crashlytics.android.beta;

import io.fabric.sdk.android.Kit;

public class Beta extends Kit<Void> {

    @Override
    public String getVersion() {
        // A fixed text here, where the real kit gives its library version.
        return "stand-in";
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
