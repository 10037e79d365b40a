// Stand-in for the billing client's purchase: a() sku, c() original json, d() signature.
package com.android.billingclient.api;

public class f_2 {

    private final String sku;
    private final String originalJson;
    private final String signature;

    public f_2(String sku, String originalJson, String signature) {
        this.sku = sku;
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String a() {
        return sku;
    }

    public String c() {
        return originalJson;
    }

    public String d() {
        return signature;
    }
}
