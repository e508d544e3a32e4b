/*
 * Attaches a Hilt fragment component to a fragment and sets its analyticsFacade field from the
 * AppComponent reached through that component. Both onAttach overloads build the context wrapper
 * and then call inject, which acts only once per instance. The manager is created lazily under
 * componentLock, getContext and onGetLayoutInflater expose the wrapper, and ViewModel creation
 * goes through Hilt's default fragment factory.
 */
package com.jallania.applockpro.features.notification_security.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import notifications.NotificationsDetailsComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * A fragment that provides access to its Hilt component.
 */
public abstract class Hilt_NotificationsDetailsFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Built from the first non-null base context and reused for the rest of the fragment's life.
   */
  public FragmentContextWrapper componentContext;

  /**
   * True lets getContext keep returning the wrapper when the base context is null.
   */
  public boolean componentContextReady;

  public volatile FragmentComponentManager componentManager;

  // Lock for componentManager to ensure that only one instance is created.
  public final Object componentLock = new Object();

  /**
   * Guards the single field assignment in inject against repeated attaches.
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
    // First attach passes because the wrapper is null; after that, attaching to another activity
    // fails checkState.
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
    // A clone rather than the base inflater, so only views inflated by this fragment see the
    // fragment-bound context.
    return baseInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Decided once, at the moment the wrapper is created.
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final
  Context getContext() {
    // Returns null for a fragment with no base context unless the flag keeps the wrapper
    // available.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps a single FragmentComponentManager even if two threads call this
    // at once.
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
      // Cast again to ApplicationComponent on the next line, so the object must be both types; the
      // field is set before onAttach returns.
      NotificationsDetailsComponent component = (NotificationsDetailsComponent) this.generatedComponent();
      ((NotificationsDetailsFragment) this).analyticsFacade =
          (AnalyticsFacade) ((ApplicationComponent) component).appComponent.analyticsFacadeProvider.get();
    }
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
