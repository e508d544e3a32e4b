// Stand-in for a Smaato SDK reporting event (ad SDK, not rebuilt).
package com.smaato.sdk.ng.analytics;

public class ReportingEvent {
}
