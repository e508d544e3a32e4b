// Stand-in for the Singular attribution SDK: one ad-revenue record (platform, currency, revenue, optional details). Only kept.
package com.singular.sdk;

public class SingularAdData {
    final String adPlatform;
    final String currency;
    final double revenue;
    String networkName;
    String adUnitId;
    String adType;

    public SingularAdData(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    public SingularAdData withNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    public SingularAdData withAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public SingularAdData withAdType(String adType) {
        this.adType = adType;
        return this;
    }
}
