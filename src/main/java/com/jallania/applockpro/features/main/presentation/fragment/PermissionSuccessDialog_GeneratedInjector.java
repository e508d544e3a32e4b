package com.jallania.applockpro.features.main.presentation.fragment;

/**
 * Injector role of PermissionSuccessDialog in the fragment component. Hilt_PermissionSuccessDialog injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface PermissionSuccessDialog_GeneratedInjector {
}
