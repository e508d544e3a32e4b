// Stand-in for the RevenueCat purchases SDK: what the store knows of the customer. The stand-in's customer has bought nothing
// (no entitlements, no subscriptions, no transactions) unless a test set otherwise through
// Purchases.setTestEntitlementsForTest.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.Transaction;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CustomerInfo {
    private final String originalAppUserId;
    private final EntitlementInfos entitlements;
    private final Set<String> activeSubscriptions;
    private final Map<String, Date> allPurchaseDatesByProduct;
    private final List<Transaction> nonSubscriptionTransactions;

    public CustomerInfo(String originalAppUserId, EntitlementInfos entitlements,
            Set<String> activeSubscriptions, Map<String, Date> allPurchaseDatesByProduct,
            List<Transaction> nonSubscriptionTransactions) {
        this.originalAppUserId = originalAppUserId;
        this.entitlements = entitlements;
        this.activeSubscriptions = Collections.unmodifiableSet(new LinkedHashSet<>(activeSubscriptions));
        this.allPurchaseDatesByProduct =
                Collections.unmodifiableMap(new LinkedHashMap<>(allPurchaseDatesByProduct));
        this.nonSubscriptionTransactions = Collections.unmodifiableList(nonSubscriptionTransactions);
    }

    /** A customer who has bought nothing. */
    static CustomerInfo unpaid(String appUserId) {
        return new CustomerInfo(appUserId,
                new EntitlementInfos(Collections.<String, EntitlementInfo>emptyMap()),
                Collections.<String>emptySet(), Collections.<String, Date>emptyMap(),
                Collections.<Transaction>emptyList());
    }

    public String getOriginalAppUserId() {
        return originalAppUserId;
    }

    public EntitlementInfos getEntitlements() {
        return entitlements;
    }

    public Set<String> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public Map<String, Date> getAllPurchaseDatesByProduct() {
        return allPurchaseDatesByProduct;
    }

    public List<Transaction> getNonSubscriptionTransactions() {
        return nonSubscriptionTransactions;
    }
}
