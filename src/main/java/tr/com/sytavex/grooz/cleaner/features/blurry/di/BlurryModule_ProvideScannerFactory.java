/*
 * Yields a BlurryFinder through BlurryModule.INSTANCE.provideScanner rather than the constructor,
 * taking the same four inputs as BlurryFinder_Factory: a Context plus the GetBlurry,
 * InsertBlurryModels and DeleteBlurryModels use cases. Each get draws fresh values from all four
 * providers, calls the module method again, and checks the result is not null.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels;

public final class BlurryModule_ProvideScannerFactory implements Provider {
  private final Provider contextProvider;

  private final Provider getBlurryProvider;

  private final Provider insertBlurryModelsProvider;

  private final Provider deleteBlurryModelsProvider;

  private BlurryModule_ProvideScannerFactory(Provider contextProvider,
      Provider getBlurryProvider,
      Provider insertBlurryModelsProvider,
      Provider deleteBlurryModelsProvider) {
    this.contextProvider = contextProvider;
    this.getBlurryProvider = getBlurryProvider;
    this.insertBlurryModelsProvider = insertBlurryModelsProvider;
    this.deleteBlurryModelsProvider = deleteBlurryModelsProvider;
  }

  @Override
  public BlurryFinder get() {
    // The four providers are queried left to right, context first, and each value is cast to the
    // type provideScanner expects; a provider of the wrong type fails here with a
    // ClassCastException.
    return provideScanner((Context) contextProvider.get(), (GetBlurry) getBlurryProvider.get(), (InsertBlurryModels) insertBlurryModelsProvider.get(), (DeleteBlurryModels) deleteBlurryModelsProvider.get());
  }

  public static BlurryModule_ProvideScannerFactory create(Provider contextProvider,
      Provider getBlurryProvider,
      Provider insertBlurryModelsProvider,
      Provider deleteBlurryModelsProvider) {
    return new BlurryModule_ProvideScannerFactory(contextProvider, getBlurryProvider, insertBlurryModelsProvider, deleteBlurryModelsProvider);
  }

  public static BlurryFinder provideScanner(Context context, GetBlurry getBlurry,
      InsertBlurryModels insertBlurryModels, DeleteBlurryModels deleteBlurryModels) {
    BlurryFinder finder = BlurryModule.INSTANCE.provideScanner(context, getBlurry, insertBlurryModels, deleteBlurryModels);
    // A null from the module method becomes an immediate exception, so callers of get never
    // receive a null finder.
    Preconditions.checkNotNullFromProvides(finder);
    return finder;
  }
}
