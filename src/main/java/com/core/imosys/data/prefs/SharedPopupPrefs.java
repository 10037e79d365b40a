/*
 * Keeps popup state in one private SharedPreferences file whose name is injected, one key per
 * flag. The open counter is raised by incrementOpenCount, compared by hasReachedOpenLimit and set
 * back to zero by resetOpenCount. Every write uses apply(), so the new value is seen by later
 * reads right away while the disk write happens in the background.
 */
package com.core.imosys.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPopupPrefs implements PopupPrefs {

    private final SharedPreferences prefs;
    private final String keyDontAgain = "PREF_DONT_AGAIN";
    private final String keyDevPayload;
    private final String keyCountOpenApp = "PREF_COUNT_OPEN_APP";
    private final String keyShowPopup = "PREF_SHOW_POPUP";

    @Inject
    public SharedPopupPrefs(Context context, String prefsName) {
        this.keyDevPayload = "PREF_KEY_DEV_PAYLOAD";
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public void markDontAgain() {
        prefs.edit().putBoolean(keyDontAgain, true).apply();
    }

    @Override
    public boolean isDontAgain() {
        // Reads false until markDontAgain runs; no method here sets it back to false.
        return prefs.getBoolean(keyDontAgain,false);
    }

    // True once the app has been opened at least five times.
    @Override
    public boolean hasReachedOpenLimit() {
        // Example: after five calls to incrementOpenCount from a fresh file the stored count is 5,
        // so this returns true until resetOpenCount sets it to 0.
        return prefs.getInt(keyCountOpenApp,0) >= 5;
    }

    @Override
    public void incrementOpenCount() {
        int count = prefs.getInt(keyCountOpenApp,0);
        count++;
        prefs.edit().putInt(keyCountOpenApp,count).apply();
    }

    @Override
    public void resetOpenCount() {
        prefs.edit().putInt(keyCountOpenApp,0).apply();
    }

    @Override
    public void setShowPopup(boolean isShow) {
        prefs.edit().putBoolean(keyShowPopup, isShow).apply();
    }

    @Override
    public boolean isShowPopup() {
        // Defaults to true, so the popup counts as shown until setShowPopup(false) is stored.
        return prefs.getBoolean(keyShowPopup, true);
    }


}
