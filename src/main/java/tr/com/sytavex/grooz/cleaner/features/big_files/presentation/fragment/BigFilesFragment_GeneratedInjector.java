package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.fragment;

/**
 * Injector role of BigFilesFragment in the fragment component. Hilt_BigFilesFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface BigFilesFragment_GeneratedInjector {
}
