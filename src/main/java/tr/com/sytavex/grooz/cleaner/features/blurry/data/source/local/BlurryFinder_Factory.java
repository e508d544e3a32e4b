/*
 * Produces a BlurryFinder by calling its constructor with a Context and three use cases,
 * GetBlurry, InsertBlurryModels and DeleteBlurryModels, each obtained from a Provider. Those use
 * cases are built elsewhere in this document from a BlurryRepository, which in turn comes from the
 * RMDatabase factory, so a get here pulls that whole chain through whatever the providers return.
 * Nothing is cached: each get yields a new BlurryFinder.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.DeleteBlurryModels;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.GetBlurry;
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case.InsertBlurryModels;

public final class BlurryFinder_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider getBlurryProvider;

  private final Provider insertBlurryModelsProvider;

  private final Provider deleteBlurryModelsProvider;

  private BlurryFinder_Factory(Provider contextProvider,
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
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // context, get, insert, delete before the constructor runs.
    return newInstance((Context) contextProvider.get(), (GetBlurry) getBlurryProvider.get(), (InsertBlurryModels) insertBlurryModelsProvider.get(), (DeleteBlurryModels) deleteBlurryModelsProvider.get());
  }

  public static BlurryFinder_Factory create(Provider contextProvider,
      Provider getBlurryProvider,
      Provider insertBlurryModelsProvider,
      Provider deleteBlurryModelsProvider) {
    return new BlurryFinder_Factory(contextProvider, getBlurryProvider, insertBlurryModelsProvider, deleteBlurryModelsProvider);
  }

  public static BlurryFinder newInstance(Context context, GetBlurry getBlurry,
      InsertBlurryModels insertBlurryModels, DeleteBlurryModels deleteBlurryModels) {
    return new BlurryFinder(context, getBlurry, insertBlurryModels, deleteBlurryModels);
  }
}
