/*
 * Wraps the BlurryRepository from its provider in a new GetBlurry on each get call.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.domain.use_case;

import dagger.internal.Provider;

import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository;

public final class GetBlurry_Factory implements Provider {
  private final Provider blurryRepositoryProvider;

  private GetBlurry_Factory(Provider blurryRepositoryProvider) {
    this.blurryRepositoryProvider = blurryRepositoryProvider;
  }

  @Override
  public GetBlurry get() {
    return newInstance((BlurryRepository) blurryRepositoryProvider.get());
  }

  public static GetBlurry_Factory create(Provider blurryRepositoryProvider) {
    return new GetBlurry_Factory(blurryRepositoryProvider);
  }

  /**
   * Static entry point that skips the provider and builds GetBlurry straight from a given
   * repository.
   */
  public static GetBlurry newInstance(BlurryRepository blurryRepository) {
    return new GetBlurry(blurryRepository);
  }
}
