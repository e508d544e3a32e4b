// Stand-in for the RevenueCat purchases SDK: one phase of a subscription option (period, price, payment mode).
package com.revenuecat.purchases.models;

public final class PricingPhase {
    private final Period billingPeriod;
    private final OfferPaymentMode offerPaymentMode;
    private final Price price;

    public PricingPhase(Period billingPeriod, OfferPaymentMode offerPaymentMode, Price price) {
        this.billingPeriod = billingPeriod;
        this.offerPaymentMode = offerPaymentMode;
        this.price = price;
    }

    public Period getBillingPeriod() {
        return billingPeriod;
    }

    public OfferPaymentMode getOfferPaymentMode() {
        return offerPaymentMode;
    }

    public Price getPrice() {
        return price;
    }
}
