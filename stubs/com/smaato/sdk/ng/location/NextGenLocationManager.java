// Stand-in for the Smaato ad SDK's location manager (not served); it never requests locations.
package com.smaato.sdk.ng.location;

public class NextGenLocationManager {
    public void stopLocationUpdates() {
    }
}
