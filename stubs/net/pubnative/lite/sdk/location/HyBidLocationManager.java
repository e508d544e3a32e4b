// Stand-in for the HyBid (Pubnative) ad SDK's location manager (not served); it never requests
// locations.
package net.pubnative.lite.sdk.location;

public class HyBidLocationManager {
    public void stopLocationUpdates() {
    }
}
