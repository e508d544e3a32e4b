/*
 * Gives a fragment a lazily built Hilt fragment component and fills its settingsDataManager,
 * analyticsFacade and adsHolder fields from the AppComponent reached through that component. Each
 * onAttach overload builds the context wrapper first and then calls inject, which fills the fields
 * only once per instance. generatedComponent creates the FragmentComponentManager under
 * componentLock; getContext and onGetLayoutInflater return the wrapper so the component is
 * reachable from the context, and ViewModels go through Hilt's default fragment factory.
 */
package com.jallania.applockpro.features.notification_security.presentation.fragment;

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


import notifications.NotificationSettingsComponent;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * A fragment that provides access to its Hilt component.
 */
public abstract class Hilt_NotificationSettingsFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Set once from the first non-null base context; never replaced afterwards.
   */
  public FragmentContextWrapper componentContext;

  /**
   * Copied from the library flag when the wrapper is built; true lets getContext return the
   * wrapper after the base context is gone.
   */
  public boolean componentContextReady;

  /**
   * Volatile so a thread that skips the lock still sees the manager only after it is fully
   * constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Marks injection done before the fields are assigned, so a repeated attach does not fetch new
   * instances from the providers.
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
    // Accepts a first attach (no wrapper yet) or one to the same activity; a different activity
    // makes checkState throw with the message below.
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
  public final
  LayoutInflater onGetLayoutInflater(
  Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapper bound to this fragment rather than
    // only the activity's context.
    return baseInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both calls read the same base context that the wrapper was built from.
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final
  Context getContext() {
    // Null is returned only when the base context is null and the flag is false; otherwise the
    // wrapper is built if needed and returned.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  @Override
  public final Object generatedComponent() {
    // First check avoids locking on every call; the second, under componentLock, guards against
    // two threads both creating a manager.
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
      // The component is also cast to ApplicationComponent below, so it must implement both
      // interfaces.
      NotificationSettingsComponent component = (NotificationSettingsComponent) this.generatedComponent();
      NotificationSettingsFragment fragment = (NotificationSettingsFragment) this;
      AppComponent appComponent = ((ApplicationComponent) component).appComponent;
      // Three providers are read in this order, and all fields are set before onAttach returns,
      // ready for onCreate.
      fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
      fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
      fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
    }
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
