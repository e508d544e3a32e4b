package tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.fragment;

/**
 * Injector role of TempFileFragment in the fragment component. Hilt_TempFileFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface TempFileFragment_GeneratedInjector {
}
