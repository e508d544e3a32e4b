package com.torlelix.applocker.features.premium.presentation.fragment;

import preconditions.ArgumentChecks;

import ui.FragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.ViewModelFactories;

import managers.FragmentComponentContext;
import managers.FragmentComponentLocator;

import components.ComponentHolder;

import contexts.ContextUtils;

/**
 * Every concrete subclass must be a PaywallFragment, because onAttach casts this to it and any
 * other subclass would throw ClassCastException.
 */
public abstract class Hilt_PaywallFragment extends Fragment implements ComponentHolder {
  public FragmentComponentContext componentContext;

  public boolean keepContextWhenDetached;

  public volatile FragmentComponentLocator componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field, so the locator is created at most once and other
    // threads see it fully built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentLocator(this);
        }
      }
    }
    return componentManager.getComponent();
  }

  public final void initContextWrapper() {
    // The wrapper is built only once, so it keeps the first base context even across later
    // attaches.
    if (componentContext == null) {
      componentContext = new FragmentComponentContext(super.getContext(), this);
      keepContextWhenDetached = ContextUtils.isBaseContext(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach, the wrapper is still returned only if keepContextWhenDetached was set when it
    // was first built.
    if (super.getContext() == null && !keepContextWhenDetached) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes the component lookup run once, even when both onAttach overloads run.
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
    return inflater.cloneInContext(new FragmentComponentContext(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentComponentContext contextWrapper = componentContext;
    // The wrapper is never rebuilt, so attaching to an activity other than the one it wraps is
    // rejected.
    ArgumentChecks.checkArgument(
        contextWrapper == null || FragmentComponentLocator.findActivity(contextWrapper) == activity,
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
