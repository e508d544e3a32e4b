/*
 * Creates a DeleteBlurryModels use case around the BlurryRepository that its single provider
 * yields, building a new use case on every get; newInstance lets callers build one directly from a
 * repository they already hold.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;

public final class DeleteBlurryModels_Factory implements Provider {
  private final Provider blurryRepositoryProvider;

  private DeleteBlurryModels_Factory(Provider blurryRepositoryProvider) {
    this.blurryRepositoryProvider = blurryRepositoryProvider;
  }

  @Override
  public DeleteBlurryModels get() {
    return newInstance((BlurryRepository) blurryRepositoryProvider.get());
  }

  public static DeleteBlurryModels_Factory create(
      Provider blurryRepositoryProvider) {
    return new DeleteBlurryModels_Factory(blurryRepositoryProvider);
  }

  public static DeleteBlurryModels newInstance(BlurryRepository blurryRepository) {
    return new DeleteBlurryModels(blurryRepository);
  }
}
