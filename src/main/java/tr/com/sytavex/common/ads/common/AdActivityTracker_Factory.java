package tr.com.sytavex.common.ads.common;

import Wh.d_2;

import android.content.Context;

/**
 * Builds an AdActivityTracker from the Context that contextProvider supplies.
 */
public final class AdActivityTracker_Factory implements d_2<AdActivityTracker> {
  private final d_2<Context> contextProvider;

  private AdActivityTracker_Factory(d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdActivityTracker get() {
    // Each call builds a new tracker; nothing here caches the result.
    return newInstance(contextProvider.get());
  }

  public static AdActivityTracker_Factory create(d_2<Context> contextProvider) {
    return new AdActivityTracker_Factory(contextProvider);
  }

  public static AdActivityTracker newInstance(Context context) {
    return new AdActivityTracker(context);
  }
}
