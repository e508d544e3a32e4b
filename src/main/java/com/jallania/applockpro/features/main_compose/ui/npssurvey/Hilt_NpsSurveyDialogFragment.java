/*
 * Gives a dialog fragment a lazily built Hilt fragment component and a context wrapper bound to
 * it, so views it inflates and callers of getContext see the component's context. Either onAttach
 * overload builds the wrapper once and then resolves the component only on the first attach,
 * guarded by the injected flag. generatedComponent creates the FragmentComponentManager under
 * componentLock with double-checked locking. ViewModel creation is routed through Hilt's default
 * fragment factory.
 */
package com.jallania.applockpro.features.main_compose.ui.npssurvey;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import survey.NpsSurveyComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * A dialog fragment that provides access to its Hilt component.
 */
public abstract class Hilt_NpsSurveyDialogFragment extends DialogFragment implements GeneratedComponentManager {

  /**
   * Null until the first generatedComponent call; volatile so the unlocked null check there sees a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  // Lock for componentManager to ensure that only one instance is created.
  public final Object componentLock = new Object();

  /**
   * Built once by initComponentContext from the first non-null base context; later attaches reuse
   * the same wrapper.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Set from the library flag when the wrapper is built; when true, getContext keeps returning the
   * wrapper even after the base context has gone null.
   */
  public boolean componentContextReady;

  /**
   * Set on the first attach, so attaching the same instance again does not resolve the component a
   * second time.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      NpsSurveyComponent component = (NpsSurveyComponent) this.generatedComponent();
      NpsSurveyDialogFragment fragment = (NpsSurveyDialogFragment) this;
      // The provided SettingsDataManager is resolved but not assigned.
      SettingsDataManager settingsDataManager =
          (SettingsDataManager) ((ApplicationComponent) component).appComponent.settingsDataManagerProvider.get();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching; a
    // fragment carried over to a new activity fails the state check and throws.
    boolean isSameContext = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isSameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      NpsSurveyComponent component = (NpsSurveyComponent) this.generatedComponent();
      NpsSurveyDialogFragment fragment = (NpsSurveyDialogFragment) this;
      // The provided SettingsDataManager is resolved but not assigned.
      SettingsDataManager settingsDataManager =
          (SettingsDataManager) ((ApplicationComponent) component).appComponent.settingsDataManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

    // Cloning the inflater with a wrapper bound to this fragment lets inflated views reach the
    // fragment's component.
    return baseInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with creating the wrapper; it decides whether getContext still returns
      // the wrapper after detach.
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach, or after detach with the flag off, there is no base context, so null is
    // returned instead of a wrapper around nothing.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips the lock once the manager exists; the inner check stops two threads
    // that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles injected ViewModels and falls back to the superclass factory for the
    // rest.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
