// Stand-in for the RevenueCat purchases SDK: one way to subscribe to a product (its pricing phases).
package com.revenuecat.purchases.models;

import java.util.List;

public final class SubscriptionOption {
    private final String id;
    private final List<PricingPhase> pricingPhases;

    public SubscriptionOption(String id, List<PricingPhase> pricingPhases) {
        this.id = id;
        this.pricingPhases = pricingPhases;
    }

    public String getId() {
        return id;
    }

    public List<PricingPhase> getPricingPhases() {
        return pricingPhases;
    }

    /** The free phase, if this option starts with one. */
    public PricingPhase getFreePhase() {
        for (PricingPhase phase : pricingPhases) {
            if (phase.getOfferPaymentMode() == OfferPaymentMode.FREE_TRIAL) {
                return phase;
            }
        }
        return null;
    }
}
