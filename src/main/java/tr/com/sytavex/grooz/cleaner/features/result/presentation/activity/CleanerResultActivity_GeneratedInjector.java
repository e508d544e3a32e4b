package tr.com.sytavex.grooz.cleaner.features.result.presentation.activity;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface CleanerResultActivity_GeneratedInjector {
  void injectCleanerResultActivity(CleanerResultActivity cleanerResultActivity);
}
