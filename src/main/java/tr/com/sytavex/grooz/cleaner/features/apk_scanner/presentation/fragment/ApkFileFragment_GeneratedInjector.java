package tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.fragment;

/**
 * Injector role of ApkFileFragment in the fragment component. Hilt_ApkFileFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface ApkFileFragment_GeneratedInjector {
}
