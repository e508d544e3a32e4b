package tr.com.sytavex.grooz.browser.core.presentation.activity;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface ClearCacheActivity_GeneratedInjector {
  void injectClearCacheActivity(ClearCacheActivity clearCacheActivity);
}
