/*
 * Wraps an EventTrackerSDK obtained from an injected provider into a new
 * EventTrackerAnalyticsProvider each time get() is called. create() stores the provider, and
 * newInstance is the direct constructor path.
 */
package tr.com.sytavex.common.analytics.provider;

import dagger.internal.Provider;

import com.solvelix.eventtrackersdk.EventTrackerSDK;

public final class EventTrackerAnalyticsProvider_Factory implements Provider {
  private final Provider eventTrackerSDKProvider;

  private EventTrackerAnalyticsProvider_Factory(
      Provider eventTrackerSDKProvider) {
    this.eventTrackerSDKProvider = eventTrackerSDKProvider;
  }

  @Override
  public EventTrackerAnalyticsProvider get() {
    // Because the field is a raw Provider, a binding that yields some other type fails here with
    // ClassCastException.
    return newInstance((EventTrackerSDK) eventTrackerSDKProvider.get());
  }

  public static EventTrackerAnalyticsProvider_Factory create(
      Provider eventTrackerSDKProvider) {
    return new EventTrackerAnalyticsProvider_Factory(eventTrackerSDKProvider);
  }

  public static EventTrackerAnalyticsProvider newInstance(EventTrackerSDK eventTrackerSDK) {
    return new EventTrackerAnalyticsProvider(eventTrackerSDK);
  }
}
