// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): the ad SDKs/mediators the ad-quality SDK knows by name.
package com.appharbr.sdk.engine;

public enum AdSdk {
    NONE("none"),
    MAX("max"),
    APPLOVIN("applovin"),
    ADMOB("admob"),
    GAM("gam"),
    ADMOST("admost"),
    GRAVITE("gravite"),
    IRONSOURCE("ironsource"),
    LEVELPLAY("levelplay"),
    ADCOLONY("adcolony"),
    CHARTBOOST("chartboost"),
    INMOBI("inmobi"),
    MYTARGET("mytarget"),
    PREBID("prebid"),
    YANDEX("yandex"),
    BID_MACHINE("bidmachine");

    private final String name;

    AdSdk(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The number valueFrom() maps back to this SDK. */
    public int getId() {
        return ordinal();
    }

    /** The SDK with this ordinal; NONE for null or an unknown number. */
    public static AdSdk valueFrom(Integer id) {
        if (id == null || id < 0 || id >= values().length) {
            return NONE;
        }
        return values()[id];
    }
}
