package tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface CompressGenericActivity_GeneratedInjector {
  void injectCompressGenericActivity(CompressGenericActivity compressGenericActivity);
}
