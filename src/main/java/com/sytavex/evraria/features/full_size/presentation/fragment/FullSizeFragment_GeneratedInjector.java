package com.sytavex.evraria.features.full_size.presentation.fragment;

/**
 * Injector role of FullSizeFragment in the fragment component. Hilt_FullSizeFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface FullSizeFragment_GeneratedInjector {
}
