/*
 * Gives a fragment a lazily built Hilt fragment component and fills its analyticsFacade and
 * adsHolder fields from the AppComponent reached through that component. Each onAttach overload
 * first builds the context wrapper and then calls inject, which runs its body on the first attach
 * only. generatedComponent creates the manager under componentLock; getContext and
 * onGetLayoutInflater return the wrapper, and ViewModels are created through Hilt's default
 * fragment factory.
 */
package com.jallania.applockpro.features.notification_security_compose;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;
import injection.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import notificationscompose.NotificationSettingsComposeComponent;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * A fragment that provides access to its Hilt component.
 */
public abstract class Hilt_NotificationSettingsFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Null until generatedComponent first runs; volatile so the unlocked read there never sees a
   * half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  // Lock for componentManager to ensure that only one instance is created.
  public final Object componentLock = new Object();

  /**
   * Created on the first attach from the base context and kept for later attaches.
   */
  public FragmentContextWrapper componentContext;

  /**
   * True lets getContext return the wrapper after the base context becomes null.
   */
  public boolean componentContextReady;

  /**
   * Flipped before the fields are assigned, so re-attaching the same instance does not fetch new
   * instances.
   */
  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null wrapper means this is the first attach; otherwise the wrapper's activity must match or
    // checkState throws.
    boolean isSameContext = componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
        isSameContext,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);

    // Inflated views get a context wrapped around this fragment, through which its component can
    // be reached.
    return baseInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only once, when the wrapper is first built.
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without a base context and with the flag off, null is returned; in every other case the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is still null, and the inner check keeps creation
    // to a single instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /** Inject the Fragment when the Fragment is attached to the parent. */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The same object is cast to ApplicationComponent next, so it must implement both interfaces
      // or attaching throws ClassCastException.
      NotificationSettingsComposeComponent component = (NotificationSettingsComposeComponent) this.generatedComponent();
      NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
      AppComponent appComponent = ((ApplicationComponent) component).appComponent;
      // Both fields are set during onAttach, before the subclass's onCreate runs.
      fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
      fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
