package com.jallania.applockpro.features.main.presentation.fragment;

/**
 * Injector role of NewPermissionFragment in the fragment component. Hilt_NewPermissionFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface NewPermissionFragment_GeneratedInjector {
}
