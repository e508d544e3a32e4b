package com.sytavex.evraria.features.video.presentation.fragment;

/**
 * Injector role of VideoFragment in the fragment component. Hilt_VideoFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface VideoFragment_GeneratedInjector {
}
