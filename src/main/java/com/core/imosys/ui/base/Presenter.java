/*
 * Contract a presenter follows: attach and detach its view, start, and receive the activity.
 */
package com.core.imosys.ui.base;

public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

    void onStart();

    void setActivity(BaseActivity activity);
}
