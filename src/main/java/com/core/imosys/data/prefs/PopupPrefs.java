/*
 * Popup flags: a permanent opt-out, an app-open counter with a limit, and a show switch.
 */
package com.core.imosys.data.prefs;

public interface PopupPrefs {

    void markDontAgain();
    boolean isDontAgain();

    boolean hasReachedOpenLimit();
    void incrementOpenCount();
    void resetOpenCount();

    void setShowPopup(boolean isShow);
    boolean isShowPopup();
}
