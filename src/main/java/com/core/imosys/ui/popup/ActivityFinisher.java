/*
 * Wraps a BaseActivity in a Runnable that finishes that activity when run, so that finishing it
 * can be posted to a Handler with a delay.
 */
package com.core.imosys.ui.popup;

import com.core.imosys.ui.base.BaseActivity;

final class ActivityFinisher implements Runnable {
    private final BaseActivity activity;

    private ActivityFinisher(BaseActivity activity) {
        this.activity = activity;
    }

    static Runnable create(BaseActivity activity) {
        return new ActivityFinisher(activity);
    }

    @Override
    public void run() {
        activity.finish();
    }

}
