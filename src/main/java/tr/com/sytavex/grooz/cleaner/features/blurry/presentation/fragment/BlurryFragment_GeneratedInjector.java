package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.fragment;

/**
 * Injector role of BlurryFragment in the fragment component. Hilt_BlurryFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface BlurryFragment_GeneratedInjector {
}
