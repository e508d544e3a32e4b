/*
 * Builds this fragment's dependency-injection component on first use and wraps the fragment's
 * context so that getContext, layout inflation and view model creation all go through that
 * component. The component manager is created lazily under a lock. The context wrapper is made
 * once, on first attach. Each onAttach overload resolves the component at most once, guarded by
 * the injected flag.
 */
package com.torlelix.applocker.features.premium.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import ui.FragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PaywallFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean keepContextWhenDetached;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops a thread that lost the race from creating a second
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is built only once, so every later attach reuses it; this is why
    // onAttach(Activity) insists that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once detached, super.getContext() is null and this returns null, unless the flag read at
    // first init says to keep handing back the old wrapper.
    if (super.getContext() == null && !keepContextWhenDetached) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Resolve the component once; the fragment has no injected members.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      PaywallFragment fragment = (PaywallFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned rather than changed, so views inflated for this fragment see the
    // component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Attaching again to a different activity fails here with IllegalStateException; a first
    // attach, with no wrapper yet, always passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // Resolve the component once; the fragment has no injected members.
      FragmentInjector injector = (FragmentInjector) generatedComponent();
      PaywallFragment fragment = (PaywallFragment) this;
    }
  }
}
