// Stand-in for the billing client: not a billing service. It connects at once (response 0 on the main thread) and
// answers unpaid: a purchase query gives an empty list, unless a test has set purchases with setTestPurchases.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class b_2 {

    private static final List<f_2> testPurchases = new ArrayList<>();

    // For tests only: the purchases every later query answers (none given: unpaid again).
    public static synchronized void setTestPurchases(f_2... purchases) {
        testPurchases.clear();
        testPurchases.addAll(Arrays.asList(purchases));
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {

        // Purchases-updated listener.
        public Builder a(h listener) {
            return this;
        }

        public b_2 a() {
            return new b_2();
        }
    }

    // Start connection.
    public void a(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(0));
    }

    // Query purchases of a type ("inapp").
    public void a(String skuType, PurchaseHistoryResponseListener listener) {
        List<f_2> purchases;
        synchronized (b_2.class) {
            purchases = new ArrayList<>(testPurchases);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(0, purchases));
    }
}
