package tr.com.sytavex.grooz.browser.core.presentation.fragment;

/**
 * Injector role of BrowserSearchFragment in the fragment component. Hilt_BrowserSearchFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface BrowserSearchFragment_GeneratedInjector {
}
