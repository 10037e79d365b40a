// Stand-in for the billing client's purchases-updated listener.
package com.android.billingclient.api;

import java.util.List;

public interface h {
    void a(int responseCode, List<f_2> purchases);
}
