// Stand-in for Facebook Audience Network's ad settings: keeps the test device ids.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdSettings {

    private static final List<String> testDevices = new ArrayList<>();

    private AdSettings() {
    }

    public static synchronized void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
