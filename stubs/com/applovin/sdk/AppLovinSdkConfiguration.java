// Stand-in for the AppLovin MAX SDK: what initialization reports. The stand-in knows no country.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }

    public String getCountryCode() {
        return "";
    }
}
