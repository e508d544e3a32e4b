/*
 * Produces InsertBlurryModels use cases from the BlurryRepository supplied by
 * blurryRepositoryProvider, the same repository type that DeleteBlurryModels_Factory and
 * GetBlurry_Factory consume.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;

public final class InsertBlurryModels_Factory implements Provider {
  private final Provider blurryRepositoryProvider;

  private InsertBlurryModels_Factory(Provider blurryRepositoryProvider) {
    this.blurryRepositoryProvider = blurryRepositoryProvider;
  }

  @Override
  public InsertBlurryModels get() {
    // The repository is fetched at each get, so two calls share a repository only if the provider
    // returns the same one.
    return newInstance((BlurryRepository) blurryRepositoryProvider.get());
  }

  public static InsertBlurryModels_Factory create(
      Provider blurryRepositoryProvider) {
    return new InsertBlurryModels_Factory(blurryRepositoryProvider);
  }

  public static InsertBlurryModels newInstance(BlurryRepository blurryRepository) {
    return new InsertBlurryModels(blurryRepository);
  }
}
