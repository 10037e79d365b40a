// Stand-in for the billing client's state listener: a(responseCode) when set up, a() when disconnected.
package com.android.billingclient.api;

public interface d_2 {
    void a(int responseCode);

    void a();
}
