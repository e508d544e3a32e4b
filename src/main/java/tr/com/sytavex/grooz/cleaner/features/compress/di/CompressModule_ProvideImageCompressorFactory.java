package tr.com.sytavex.grooz.cleaner.features.compress.di;

import Wh.d_2;

import Yb.a_2;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.compress.data.helper.ImageCompressorHelper;

public final class CompressModule_ProvideImageCompressorFactory implements d_2 {
  private final d_2 contextProvider;

  private CompressModule_ProvideImageCompressorFactory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageCompressorHelper get() {
    // The provider value is cast to Context on every call, so a provider of the wrong type fails
    // here with ClassCastException.
    return provideImageCompressor((Context) contextProvider.get());
  }

  public static CompressModule_ProvideImageCompressorFactory create(
      d_2 contextProvider) {
    return new CompressModule_ProvideImageCompressorFactory(contextProvider);
  }

  /**
   * Construction is left to CompressModule.INSTANCE. The helper is passed through a_2.m before it
   * is returned.
   */
  public static ImageCompressorHelper provideImageCompressor(Context context) {
    ImageCompressorHelper helper = CompressModule.INSTANCE.provideImageCompressor(context);
    a_2.m(helper);
    return helper;
  }
}
