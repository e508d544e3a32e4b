// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): an incident on a watched ad. The stand-in never reports one.
package com.appharbr.sdk.engine.listeners;

public class AdIncidentInfo {
    private final boolean shouldLoadNewAd;

    public AdIncidentInfo(boolean shouldLoadNewAd) {
        this.shouldLoadNewAd = shouldLoadNewAd;
    }

    public boolean getShouldLoadNewAd() {
        return shouldLoadNewAd;
    }

    @Override
    public String toString() {
        return "AdIncidentInfo(shouldLoadNewAd=" + shouldLoadNewAd + ")";
    }
}
