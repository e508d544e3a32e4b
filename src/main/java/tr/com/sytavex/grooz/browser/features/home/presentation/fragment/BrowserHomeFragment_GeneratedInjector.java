package tr.com.sytavex.grooz.browser.features.home.presentation.fragment;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface BrowserHomeFragment_GeneratedInjector {
  void injectBrowserHomeFragment(BrowserHomeFragment browserHomeFragment);
}
