package tr.com.sytavex.grooz.cleaner.features.main.data.util;

import Wh.d_2;

import android.content.Context;

public final class DiskStatsCalculator_Factory implements d_2 {
  private final d_2 contextProvider;

  private DiskStatsCalculator_Factory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskStatsCalculator get() {
    // The Context is read from contextProvider on every get(), and each call constructs a new
    // DiskStatsCalculator.
    return newInstance((Context) contextProvider.get());
  }

  public static DiskStatsCalculator_Factory create(d_2 contextProvider) {
    return new DiskStatsCalculator_Factory(contextProvider);
  }

  public static DiskStatsCalculator newInstance(Context context) {
    return new DiskStatsCalculator(context);
  }
}
