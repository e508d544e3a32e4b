package tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment;

/**
 * Injector role of ScreenshotsFragment in the fragment component. Hilt_ScreenshotsFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface ScreenshotsFragment_GeneratedInjector {
}
