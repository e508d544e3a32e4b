package tr.com.sytavex.grooz.cleaner.features.main.di;

import Wh.d_2;

import Yb.a_2;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator;

public final class CleanerModule_ProvideDiskStatsCalculatorFactory implements d_2 {
  private final d_2 contextProvider;

  private CleanerModule_ProvideDiskStatsCalculatorFactory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskStatsCalculator get() {
    return provideDiskStatsCalculator((Context) contextProvider.get());
  }

  public static CleanerModule_ProvideDiskStatsCalculatorFactory create(
      d_2 contextProvider) {
    return new CleanerModule_ProvideDiskStatsCalculatorFactory(contextProvider);
  }

  /**
   * Builds the calculator through CleanerModule rather than its constructor, so changes to that
   * module take effect here.
   */
  public static DiskStatsCalculator provideDiskStatsCalculator(Context context) {
    DiskStatsCalculator calculator = CleanerModule.INSTANCE.provideDiskStatsCalculator(context);
    // The same reference passes through a_2.m and is returned as is.
    a_2.m(calculator);
    return calculator;
  }
}
