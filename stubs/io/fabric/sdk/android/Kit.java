// Stand-in for Fabric's kit base type: its version, its identifier and the work done in the background.
package io.fabric.sdk.android;

public abstract class Kit<Result> {

    public abstract String getVersion();

    public abstract String getIdentifier();

    protected abstract Result doInBackground();
}
