// Stand-in for the Smaato SDK's reporting controller (ad SDK, not rebuilt): its posted steps. It
// reports nothing remote.
package com.smaato.sdk.ng.analytics;

import com.smaato.sdk.ng.analytics.tracker.ReportingTracker;

public class ReportingController {
    public static void a(ReportingController controller, ReportingEvent event) {
    }

    public static void b(ReportingController controller, ReportingTracker tracker) {
    }
}
