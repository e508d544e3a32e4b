package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

/**
 * Injector role of CompressProgressFragment in the fragment component. Hilt_CompressProgressFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface CompressProgressFragment_GeneratedInjector {
}
