package tr.com.sytavex.grooz.browser.features.settings.presentation.fragment;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
