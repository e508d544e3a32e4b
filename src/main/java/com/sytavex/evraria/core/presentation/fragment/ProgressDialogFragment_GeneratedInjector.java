package com.sytavex.evraria.core.presentation.fragment;

/**
 * Injector role of ProgressDialogFragment in the fragment component. Hilt_ProgressDialogFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface ProgressDialogFragment_GeneratedInjector {
}
