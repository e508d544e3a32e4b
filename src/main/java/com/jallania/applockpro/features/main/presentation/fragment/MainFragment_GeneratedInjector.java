package com.jallania.applockpro.features.main.presentation.fragment;

/**
 * Injector role of MainFragment in the fragment component. Hilt_MainFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface MainFragment_GeneratedInjector {
}
