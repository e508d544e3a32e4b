// Stand-in for the RevenueCat purchases SDK: told of customer-info changes.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;

public interface UpdatedCustomerInfoListener {
    void onReceived(CustomerInfo customerInfo);
}
