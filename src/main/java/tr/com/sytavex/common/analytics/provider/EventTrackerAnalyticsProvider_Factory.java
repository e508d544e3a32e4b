package tr.com.sytavex.common.analytics.provider;

import inject.Provider2;

import com.solvelix.eventtrackersdk.EventTrackerSDK;

/**
 * Produces a new EventTrackerAnalyticsProvider on each get(). Whether the SDK instance is shared
 * depends solely on how its provider is bound.
 */
public final class EventTrackerAnalyticsProvider_Factory implements Provider2 {
  private final Provider2 eventTrackerSDKProvider;

  private EventTrackerAnalyticsProvider_Factory(
      Provider2 eventTrackerSDKProvider) {
    this.eventTrackerSDKProvider = eventTrackerSDKProvider;
  }

  @Override
  public EventTrackerAnalyticsProvider get() {
    return newInstance((EventTrackerSDK) eventTrackerSDKProvider.get());
  }

  public static EventTrackerAnalyticsProvider_Factory create(
      Provider2 eventTrackerSDKProvider) {
    return new EventTrackerAnalyticsProvider_Factory(eventTrackerSDKProvider);
  }

  public static EventTrackerAnalyticsProvider newInstance(EventTrackerSDK eventTrackerSDK) {
    return new EventTrackerAnalyticsProvider(eventTrackerSDK);
  }
}
