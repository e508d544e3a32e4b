package tr.com.sytavex.common.ads.common;

import Wh.d_2;

/**
 * Builds an AdDismissTracker around the AdEventManager taken from its provider.
 */
public final class AdDismissTracker_Factory implements d_2<AdDismissTracker> {
  private final d_2<AdEventManager> adEventManagerProvider;

  private AdDismissTracker_Factory(d_2<AdEventManager> adEventManagerProvider) {
    this.adEventManagerProvider = adEventManagerProvider;
  }

  @Override
  public AdDismissTracker get() {
    // The manager is fetched on every call, so each tracker gets whatever the provider returns at
    // that moment.
    return newInstance(adEventManagerProvider.get());
  }

  public static AdDismissTracker_Factory create(d_2<AdEventManager> adEventManagerProvider) {
    return new AdDismissTracker_Factory(adEventManagerProvider);
  }

  public static AdDismissTracker newInstance(AdEventManager adEventManager) {
    return new AdDismissTracker(adEventManager);
  }
}
