// Stand-in for a Smaato SDK reporting tracker (ad SDK, not rebuilt).
package com.smaato.sdk.ng.analytics.tracker;

public class ReportingTracker {
}
