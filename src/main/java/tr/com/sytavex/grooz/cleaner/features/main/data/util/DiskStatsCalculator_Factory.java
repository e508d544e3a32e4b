/*
 * Dagger factory that builds a new DiskStatsCalculator from whatever Context its provider
 * supplies. get() resolves the provider on each call and delegates to newInstance, so nothing is
 * cached here.
 */
package tr.com.sytavex.grooz.cleaner.features.main.data.util;

import dagger.internal.Provider;

import android.content.Context;

public final class DiskStatsCalculator_Factory implements Provider {
  private final Provider contextProvider;

  private DiskStatsCalculator_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskStatsCalculator get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DiskStatsCalculator_Factory create(Provider contextProvider) {
    return new DiskStatsCalculator_Factory(contextProvider);
  }

  public static DiskStatsCalculator newInstance(Context context) {
    return new DiskStatsCalculator(context);
  }
}
