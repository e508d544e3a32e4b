/*
 * Supplies MediaFinder to a Dagger graph through the CompressModule singleton: get reads a Context
 * from the stored provider and delegates to provideMediaFinder, which builds the finder via the
 * module and fails on a null result.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.compress.data.source.local.MediaFinder;

public final class CompressModule_ProvideMediaFinderFactory implements Provider {
  private final Provider contextProvider;

  private CompressModule_ProvideMediaFinderFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaFinder get() {
    return provideMediaFinder((Context) contextProvider.get());
  }

  public static CompressModule_ProvideMediaFinderFactory create(Provider contextProvider) {
    return new CompressModule_ProvideMediaFinderFactory(contextProvider);
  }

  public static MediaFinder provideMediaFinder(Context context) {
    MediaFinder finder = CompressModule.INSTANCE.provideMediaFinder(context);
    // checkNotNullFromProvides throws if the module returned null, so callers never receive a null
    // finder from this path.
    Preconditions.checkNotNullFromProvides(finder);
    return finder;
  }
}
