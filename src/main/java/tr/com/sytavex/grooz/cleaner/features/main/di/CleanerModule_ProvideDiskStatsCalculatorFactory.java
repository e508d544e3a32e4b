/*
 * Supplies a DiskStatsCalculator through CleanerModule.INSTANCE rather than its constructor. get()
 * fetches a Context from the provider on each call and passes it to the static
 * provideDiskStatsCalculator, which null-checks the module's result before returning it.
 */
package tr.com.sytavex.grooz.cleaner.features.main.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.main.data.util.DiskStatsCalculator;

public final class CleanerModule_ProvideDiskStatsCalculatorFactory implements Provider {
  private final Provider contextProvider;

  private CleanerModule_ProvideDiskStatsCalculatorFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DiskStatsCalculator get() {
    return provideDiskStatsCalculator((Context) contextProvider.get());
  }

  public static CleanerModule_ProvideDiskStatsCalculatorFactory create(
      Provider contextProvider) {
    return new CleanerModule_ProvideDiskStatsCalculatorFactory(contextProvider);
  }

  public static DiskStatsCalculator provideDiskStatsCalculator(Context context) {
    // The module object decides how the calculator is built; a null result makes the check below
    // throw instead of returning.
    DiskStatsCalculator calculator = CleanerModule.INSTANCE.provideDiskStatsCalculator(context);
    // The same reference passes through Preconditions.checkNotNullFromProvides and is returned as is.
    Preconditions.checkNotNullFromProvides(calculator);
    return calculator;
  }
}
