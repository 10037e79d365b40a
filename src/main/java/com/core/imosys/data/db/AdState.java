/*
 * Realm model holding two persisted booleans behind plain getters and setters. A new record starts
 * with isShow true and isDismissed false.
 */
package com.core.imosys.data.db;

import io.realm.RealmObject;

/**
 * The single ad-state record: ads shown (on by default) and the dismissed flag that marks a pro
 * user.
 */
public class AdState extends RealmObject {

    private boolean isShow = true;
    private boolean isDismissed;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isDismissed() {
        return isDismissed;
    }

    public void setDismissed(boolean dismissed) {
        isDismissed = dismissed;
    }
}
