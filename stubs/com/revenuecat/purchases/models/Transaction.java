// Stand-in for the RevenueCat purchases SDK: a non-subscription purchase of the customer.
package com.revenuecat.purchases.models;

import java.util.Date;

public final class Transaction {
    private final String transactionIdentifier;
    private final String productIdentifier;
    private final Date purchaseDate;

    public Transaction(String transactionIdentifier, String productIdentifier, Date purchaseDate) {
        this.transactionIdentifier = transactionIdentifier;
        this.productIdentifier = productIdentifier;
        this.purchaseDate = purchaseDate;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }
}
