// Stand-in for the Moloco ads SDK (not served): an ad error, for the ad unit it concerns, and the
// error of creating an ad.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    private final String adUnitId;
    private final String description;

    public MolocoAdError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String toString() {
        return "MolocoAdError(adUnitId=" + adUnitId + ", description=" + description + ")";
    }

    public static class AdCreateError {
    }
}
