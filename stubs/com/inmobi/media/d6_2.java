// Stand-in for an internal class of the InMobi ad SDK (not served): its helper that hands an event
// name and payload to the SDK's telemetry. No InMobi ad runs here, so nothing is sent.
package com.inmobi.media;

import java.util.Map;

public class d6_2 {
    public static void a(d6_2 target, String eventName, Map<Object, Object> payload) {
    }
}
