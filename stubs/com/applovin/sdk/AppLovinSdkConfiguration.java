// Stand-in for the AppLovin MAX SDK: what initialization reports. The country is the one the device's
// network reports ("" when none); the SDK's own answer comes from its server.
package com.applovin.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import java.util.Locale;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }

    public String getCountryCode() {
        Context context = AppLovinSdk.getApplicationContext();
        TelephonyManager telephony = context == null ? null : context.getSystemService(TelephonyManager.class);
        String iso = telephony == null ? null : telephony.getNetworkCountryIso();
        return iso == null ? "" : iso.toUpperCase(Locale.ROOT);
    }
}
