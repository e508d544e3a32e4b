/*
 * Builds AdDismissTracker objects around an AdEventManager. On every call, get() pulls the manager
 * from the wrapped provider and hands it to newInstance, so each call yields a new tracker.
 */
package tr.com.sytavex.common.ads.common;

import dagger.internal.Provider;

public final class AdDismissTracker_Factory implements Provider<AdDismissTracker> {
  private final Provider<AdEventManager> adEventManagerProvider;

  private AdDismissTracker_Factory(Provider<AdEventManager> adEventManagerProvider) {
    this.adEventManagerProvider = adEventManagerProvider;
  }

  @Override
  public AdDismissTracker get() {
    return newInstance(adEventManagerProvider.get());
  }

  public static AdDismissTracker_Factory create(Provider<AdEventManager> adEventManagerProvider) {
    return new AdDismissTracker_Factory(adEventManagerProvider);
  }

  /**
   * Direct construction path that skips the provider, for callers that already hold an
   * AdEventManager.
   */
  public static AdDismissTracker newInstance(AdEventManager adEventManager) {
    return new AdDismissTracker(adEventManager);
  }
}
