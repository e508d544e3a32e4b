/*
 * Attaches a Hilt fragment component to a plain fragment and fills the subclass's analyticsFacade
 * and premiumManager fields from the application-level AppComponent reached through that
 * component. Both onAttach overloads first build the context wrapper and then call inject, which
 * does its work only on the first attach. The component manager is created lazily under
 * componentLock, getContext and onGetLayoutInflater hand out the wrapper, and ViewModels are
 * created through Hilt's default fragment factory.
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


import notifications.NotificationAppComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

/**
 * A fragment that provides access to its Hilt component.
 */
public abstract class Hilt_NotificationAppFragment extends Fragment implements GeneratedComponentManager {

  /**
   * Written at most once under componentLock; volatile so generatedComponent's unlocked read sees
   * the finished object.
   */
  public volatile FragmentComponentManager componentManager;

  // Lock for componentManager to ensure that only one instance is created.
  public final Object componentLock = new Object();

  /**
   * Created from the first non-null base context and kept across later attaches.
   */
  public FragmentContextWrapper componentContext;

  public boolean componentContextReady;

  /**
   * Set before the fields are filled, so any later attach of the same instance leaves them as they
   * are.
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
    // A null wrapper means first attach; otherwise the wrapper's activity must equal the new one
    // or checkState throws.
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
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated here can find
    // its component.
    return baseInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseInflater, this));
  }
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only when the wrapper is first built; later changes to the flag have no effect
      // on this instance.
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  @Override
  public final
  Context getContext() {
    // With no base context and the flag off, returning null matches a detached fragment instead of
    // exposing a stale wrapper.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }
  @Override
  public final Object generatedComponent() {
    // Unlocked fast path once the manager exists; the second null check inside the lock keeps
    // creation to a single instance.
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
      // The same object is then cast to ApplicationComponent, so the generated component must
      // implement both types or a ClassCastException is thrown on attach.
      NotificationAppComponent component = (NotificationAppComponent) this.generatedComponent();
      NotificationAppFragment fragment = (NotificationAppFragment) this;
      AppComponent appComponent = ((ApplicationComponent) component).appComponent;
      // Both fields are written during onAttach, so the subclass can use them from onCreate
      // onward.
      fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
      fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
