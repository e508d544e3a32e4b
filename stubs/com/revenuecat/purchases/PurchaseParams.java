// Stand-in for the RevenueCat purchases SDK: what purchase() is given (activity and package). Only kept.
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    private final Package packageToPurchase;

    private PurchaseParams(Package packageToPurchase) {
        this.packageToPurchase = packageToPurchase;
    }

    public Package getPackageToPurchase() {
        return packageToPurchase;
    }

    public static class Builder {
        private final Package packageToPurchase;

        public Builder(Activity activity, Package packageToPurchase) {
            this.packageToPurchase = packageToPurchase;
        }

        public PurchaseParams build() {
            return new PurchaseParams(packageToPurchase);
        }
    }
}
