package com.jallania.applockpro.features.main.presentation.fragment;

/**
 * Injector role of NPSSurveyDialogFragment in the fragment component. Hilt_NPSSurveyDialogFragment injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface NPSSurveyDialogFragment_GeneratedInjector {
}
