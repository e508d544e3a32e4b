// Stand-in for the RevenueCat purchases SDK: a completed store purchase. The stand-in never completes one.
package com.revenuecat.purchases.models;

import java.util.List;

public final class StoreTransaction {
    private final String orderId;
    private final List<String> productIds;

    public StoreTransaction(String orderId, List<String> productIds) {
        this.orderId = orderId;
        this.productIds = productIds;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProductIds() {
        return productIds;
    }
}
