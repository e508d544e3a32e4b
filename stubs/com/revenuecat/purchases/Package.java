// Stand-in for the RevenueCat purchases SDK: a package of an offering. The stand-in's offerings hold none; the class exists so that
// callers and tests can name it.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {
    private final String identifier;
    private final PackageType packageType;
    private final StoreProduct product;
    private final String offering;

    public Package(String identifier, PackageType packageType, StoreProduct product, String offering) {
        this.identifier = identifier;
        this.packageType = packageType;
        this.product = product;
        this.offering = offering;
    }

    public String getIdentifier() {
        return identifier;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public StoreProduct getProduct() {
        return product;
    }

    public String getOffering() {
        return offering;
    }
}
