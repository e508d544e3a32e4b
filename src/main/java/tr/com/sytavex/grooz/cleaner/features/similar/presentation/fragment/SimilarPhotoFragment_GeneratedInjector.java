package tr.com.sytavex.grooz.cleaner.features.similar.presentation.fragment;

/**
 * Injector role of SimilarPhotoFragment in the fragment component. Hilt_SimilarPhotoFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface SimilarPhotoFragment_GeneratedInjector {
}
