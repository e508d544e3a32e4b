/*
 * Supplies ImageCompressorHelper to a Dagger graph. get reads a Context from the stored provider,
 * and provideImageCompressor asks the CompressModule singleton to build the helper, then rejects a
 * null result before returning it.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;

public final class CompressModule_ProvideImageCompressorFactory implements Provider {
  private final Provider contextProvider;

  private CompressModule_ProvideImageCompressorFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressorHelper get() {
    // This factory keeps no helper, so every get call fetches a Context again and reaches the
    // module method again; nothing here reuses an earlier result.
    return provideImageCompressor((Context) contextProvider.get());
  }

  public static CompressModule_ProvideImageCompressorFactory create(
      Provider contextProvider) {
    return new CompressModule_ProvideImageCompressorFactory(contextProvider);
  }

  /**
   * Construction is left to CompressModule.INSTANCE. The helper is passed through Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static ImageCompressorHelper provideImageCompressor(Context context) {
    ImageCompressorHelper helper = CompressModule.INSTANCE.provideImageCompressor(context);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
