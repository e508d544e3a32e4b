package com.sytavex.evraria.core.presentation.fragment;

/**
 * Injector role of AttentionDialogFragment in the fragment component. Hilt_AttentionDialogFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface AttentionDialogFragment_GeneratedInjector {
}
