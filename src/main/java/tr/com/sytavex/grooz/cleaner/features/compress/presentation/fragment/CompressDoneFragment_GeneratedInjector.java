package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

/**
 * Injector role of CompressDoneFragment in the fragment component. Hilt_CompressDoneFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface CompressDoneFragment_GeneratedInjector {
}
