package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment;

/**
 * Injector role of ImageListFragment in the fragment component. Hilt_ImageListFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface ImageListFragment_GeneratedInjector {
}
