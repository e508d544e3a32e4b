package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface CompressDialog_GeneratedInjector {
  void injectCompressDialog(CompressDialog compressDialog);
}
