package tr.com.sytavex.grooz.cleaner.features.blurry.di;

import inject.Provider2;

import app.ui.utils.AppHelpers;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.BlurryFinder;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels;

/**
 * Takes the same four inputs as BlurryFinder_Factory. The finder comes from
 * BlurryModule.INSTANCE.provideScanner rather than the BlurryFinder constructor, so the module
 * decides how it is built.
 */
public final class BlurryModule_ProvideScannerFactory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 getBlurryProvider;

  private final Provider2 insertBlurryModelsProvider;

  private final Provider2 deleteBlurryModelsProvider;

  private BlurryModule_ProvideScannerFactory(Provider2 contextProvider,
      Provider2 getBlurryProvider,
      Provider2 insertBlurryModelsProvider,
      Provider2 deleteBlurryModelsProvider) {
    this.contextProvider = contextProvider;
    this.getBlurryProvider = getBlurryProvider;
    this.insertBlurryModelsProvider = insertBlurryModelsProvider;
    this.deleteBlurryModelsProvider = deleteBlurryModelsProvider;
  }

  @Override
  public BlurryFinder get() {
    return provideScanner((Context) contextProvider.get(), (GetBlurry) getBlurryProvider.get(), (InsertBlurryModels) insertBlurryModelsProvider.get(), (DeleteBlurryModels) deleteBlurryModelsProvider.get());
  }

  public static BlurryModule_ProvideScannerFactory create(Provider2 contextProvider,
      Provider2 getBlurryProvider,
      Provider2 insertBlurryModelsProvider,
      Provider2 deleteBlurryModelsProvider) {
    return new BlurryModule_ProvideScannerFactory(contextProvider, getBlurryProvider, insertBlurryModelsProvider, deleteBlurryModelsProvider);
  }

  public static BlurryFinder provideScanner(Context context, GetBlurry getBlurry,
      InsertBlurryModels insertBlurryModels, DeleteBlurryModels deleteBlurryModels) {
    // Uses the module's single INSTANCE rather than an injected module, so create() needs no
    // module argument.
    BlurryFinder finder = BlurryModule.INSTANCE.provideScanner(context, getBlurry, insertBlurryModels, deleteBlurryModels);
    // The module's result is null-checked before it is returned.
    AppHelpers.checkNotNull(finder);
    return finder;
  }
}
