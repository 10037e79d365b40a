// Stand-in for the billing client's purchase-query callback.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void a(int responseCode, List<f_2> purchases);
}
