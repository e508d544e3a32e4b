// Stand-in for the RevenueCat purchases SDK: kinds of package in an offering.
package com.revenuecat.purchases;

public enum PackageType {
    UNKNOWN,
    CUSTOM,
    LIFETIME,
    ANNUAL,
    SIX_MONTH,
    THREE_MONTH,
    TWO_MONTH,
    MONTHLY,
    WEEKLY
}
