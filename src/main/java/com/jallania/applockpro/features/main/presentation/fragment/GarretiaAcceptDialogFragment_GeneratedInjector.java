package com.jallania.applockpro.features.main.presentation.fragment;

/**
 * Injector role of GarretiaAcceptDialogFragment in the fragment component. Hilt_GarretiaAcceptDialogFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface GarretiaAcceptDialogFragment_GeneratedInjector {
}
