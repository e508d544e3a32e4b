/*
 * Base fragment that hooks AppPagerFragment into Hilt. It creates its component manager lazily,
 * wraps the host context and the layout inflater so views resolve through the component, and
 * routes default ViewModel creation through Hilt's factory. Both onAttach overloads build the
 * context wrapper and resolve the component once, guarded by injectionDone. No fields are injected
 * from that component.
 */
package com.torlelix.applocker.features.apps.presentation.fragment;

import injection.AppPagerFragmentComponent;

import dagger.hilt.internal.Preconditions;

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

public abstract class Hilt_AppPagerFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper fragmentContextWrapper;

  public boolean contextInjected;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_AppPagerFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation under componentLock means at most one manager is created, even when
    // two threads race on the first call.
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
      // Wraps the host context once. Later calls keep the first wrapper because of the null check.
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records whether the framework context should be wrapped even when it is null. getContext
      // relies on this flag.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // For example, after detach super.getContext() is null, and if the flag is false this returns
    // null and does not hand back the stale wrapper.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default factory, so ViewModels without Hilt still fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    // injectionDone is set before resolving the component, so a second attach skips this block
    // even if the first one threw.
    if (!injectionDone) {
      injectionDone = true;
      // Resolves the component; no members are injected here.
      final AppPagerFragmentComponent component = (AppPagerFragmentComponent) generatedComponent();
      final AppPagerFragment appPagerFragment = (AppPagerFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater is bound to a wrapper around the original inflater, so inflated views
    // get the Hilt-aware context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    {
      final ContextWrapper contextWrapper = fragmentContextWrapper;
      // Passes when no wrapper exists yet, or when the existing wrapper's activity is this
      // activity. Reattaching to a different activity fails here.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    // Runs after the check, so a first attach creates the wrapper only once the check has passed.
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // Resolves the component; no members are injected here.
      final AppPagerFragmentComponent component = (AppPagerFragmentComponent) generatedComponent();
      final AppPagerFragment appPagerFragment = (AppPagerFragment) this;
    }
  }
}
