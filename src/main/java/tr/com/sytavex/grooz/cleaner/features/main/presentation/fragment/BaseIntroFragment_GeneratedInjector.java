package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

/**
 * The object from generatedComponent() must implement this, or inject() fails its cast.
 */
public interface BaseIntroFragment_GeneratedInjector {
  void injectBaseIntroFragment(BaseIntroFragment baseIntroFragment);
}
