package tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment;

/**
 * Injector role of DuplicateMainFragment in the fragment component. Hilt_DuplicateMainFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface DuplicateMainFragment_GeneratedInjector {
}
