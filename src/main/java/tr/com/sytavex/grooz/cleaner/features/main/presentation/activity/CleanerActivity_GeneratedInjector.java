package tr.com.sytavex.grooz.cleaner.features.main.presentation.activity;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface CleanerActivity_GeneratedInjector {
  void injectCleanerActivity(CleanerActivity cleanerActivity);
}
