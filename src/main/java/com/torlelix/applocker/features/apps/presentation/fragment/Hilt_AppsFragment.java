/*
 * Base fragment that hooks AppsFragment into Hilt, in the same way as for the pager fragment. Its
 * component manager is created lazily, the context and inflater are wrapped so lookups go through
 * the component, and ViewModel creation goes through Hilt's factory. On the first attach through
 * either onAttach overload, it casts the component to FragmentComponentImpl and fetches
 * SettingsDataManager from the singleton component's provider. That value stays a local and is not
 * assigned to the fragment.
 */
package com.torlelix.applocker.features.apps.presentation.fragment;

import injection.AppsFragmentComponent;

import component.FragmentComponentImpl;

import dagger.hilt.internal.Preconditions;

import settings.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AppsFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextInjected;

  /**
   * Volatile, because generatedComponent reads it outside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_AppsFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists. The second check inside the lock
    // stops a racing thread from replacing a manager that was just created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      // Created once per fragment instance. A later attach reuses it because of the null check.
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while detached unless the flag from initContextWrapper says the context should
    // be wrapped even when null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag is set first, so the provider lookup happens at most once per instance, whichever
    // onAttach overload runs.
    if (!injectionDone) {
      injectionDone = true;
      final AppsFragmentComponent component = (AppsFragmentComponent) generatedComponent();
      final AppsFragment appsFragment = (AppsFragment) this;
      // Resolves the settings dependency from the singleton component.
      final SettingsDataManager settingsDataManager = (SettingsDataManager) ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so views inflated by this fragment see the Hilt-aware context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    {
      final ContextWrapper contextWrapper = fragmentContextWrapper;
      // Fails when a wrapper already exists for a different activity, which is the case of a
      // fragment kept alive across attaches to different hosts.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      final AppsFragmentComponent component = (AppsFragmentComponent) generatedComponent();
      final AppsFragment appsFragment = (AppsFragment) this;
      // Resolves the settings dependency from the singleton component.
      final SettingsDataManager settingsDataManager = (SettingsDataManager) ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
    }
  }
}
