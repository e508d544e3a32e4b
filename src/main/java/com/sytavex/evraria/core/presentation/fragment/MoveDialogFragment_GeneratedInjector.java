package com.sytavex.evraria.core.presentation.fragment;

/**
 * Injector role of MoveDialogFragment in the fragment component. Hilt_MoveDialogFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface MoveDialogFragment_GeneratedInjector {
}
