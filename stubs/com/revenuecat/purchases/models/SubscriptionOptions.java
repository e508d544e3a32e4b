// Stand-in for the RevenueCat purchases SDK: a product's subscription options.
package com.revenuecat.purchases.models;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionOptions extends ArrayList<SubscriptionOption> {
    public SubscriptionOptions(List<SubscriptionOption> options) {
        super(options);
    }

    /** The first option with a free phase. */
    public SubscriptionOption getFreeTrial() {
        for (SubscriptionOption option : this) {
            if (option.getFreePhase() != null) {
                return option;
            }
        }
        return null;
    }
}
