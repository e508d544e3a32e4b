package tr.com.sytavex.grooz.browser.features.home.presentation.activity;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface BrowserMainActivity_GeneratedInjector {
  void injectBrowserMainActivity(BrowserMainActivity browserMainActivity);
}
