package tr.com.sytavex.grooz.cleaner.features.compress.di;

import Wh.d_2;

import Yb.a_2;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.VideoCompressorHelper;

public final class CompressModule_ProvideVideoCompressorFactory implements d_2 {
  private final d_2 contextProvider;

  private CompressModule_ProvideVideoCompressorFactory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoCompressorHelper get() {
    // The provider value is cast to Context on every call, so a provider of the wrong type fails
    // here with ClassCastException.
    return provideVideoCompressor((Context) contextProvider.get());
  }

  public static CompressModule_ProvideVideoCompressorFactory create(
      d_2 contextProvider) {
    return new CompressModule_ProvideVideoCompressorFactory(contextProvider);
  }

  /**
   * Construction is left to CompressModule.INSTANCE. The helper is passed through a_2.m before it
   * is returned.
   */
  public static VideoCompressorHelper provideVideoCompressor(Context context) {
    VideoCompressorHelper helper = CompressModule.INSTANCE.provideVideoCompressor(context);
    a_2.m(helper);
    return helper;
  }
}
