/*
 * Supplies VideoCompressorHelper to a Dagger graph. get reads a Context from the stored provider,
 * and provideVideoCompressor asks the CompressModule singleton to build the helper, then rejects a
 * null result before returning it.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;

public final class CompressModule_ProvideVideoCompressorFactory implements Provider {
  private final Provider contextProvider;

  private CompressModule_ProvideVideoCompressorFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCompressorHelper get() {
    // This factory keeps no helper, so every get call fetches a Context again and reaches the
    // module method again; nothing here reuses an earlier result.
    return provideVideoCompressor((Context) contextProvider.get());
  }

  public static CompressModule_ProvideVideoCompressorFactory create(
      Provider contextProvider) {
    return new CompressModule_ProvideVideoCompressorFactory(contextProvider);
  }

  /**
   * Construction is left to CompressModule.INSTANCE. The helper is passed through Preconditions.checkNotNullFromProvides before it
   * is returned.
   */
  public static VideoCompressorHelper provideVideoCompressor(Context context) {
    VideoCompressorHelper helper = CompressModule.INSTANCE.provideVideoCompressor(context);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
