// Stand-in for the RevenueCat purchases SDK: how a pricing phase is paid.
package com.revenuecat.purchases.models;

public enum OfferPaymentMode {
    FREE_TRIAL,
    SINGLE_PAYMENT,
    DISCOUNTED_RECURRING_PAYMENT
}
