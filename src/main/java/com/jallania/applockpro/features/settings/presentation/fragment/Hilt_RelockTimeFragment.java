/*
 * Wires Hilt injection into the relock-time settings fragment. On attach it wraps the host
 * context, builds the fragment component once, and copies four dependencies from app-component
 * providers into fields of the RelockTimeFragment subclass. The wrapper is used by getContext and
 * by the layout inflater, so views can reach the same component. An injected flag keeps injection
 * to one run per instance.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.RelockTimeFragment_GeneratedInjector;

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


import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

/**
 * inject casts this to RelockTimeFragment, so that is the only subclass that can attach without
 * error.
 */
public abstract class Hilt_RelockTimeFragment extends Fragment implements GeneratedComponentManager {

   /**
    * Lives from the first initialization until the instance is discarded; nothing here resets it.
    */
   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile so a reader that skips the lock still sees a fully initialized manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped before injection begins, so the overlapping onAttach calls, and any retry after a
    * failure, skip the work.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Creates the component manager once, guarded by double-checked locking.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   /**
    * Must first run while attached, because it wraps super.getContext(); repeat calls are ignored.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Example: after detach with the flag off, the result is null; with the flag on, it is the
      // wrapper saved earlier.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Non-Hilt view models still come from the default factory passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation for this fragment gets a context that resolves to its component.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // This must run before inject, since the component is reached through the fragment.
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = componentContext;
      // Catches a fragment re-attached to an activity other than the one its stored wrapper points
      // to.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         RelockTimeFragment_GeneratedInjector generatedInjector = ((RelockTimeFragment_GeneratedInjector) this.generatedComponent());
         RelockTimeFragment fragment = (RelockTimeFragment) this;
         // If the component does not also implement ApplicationComponent, this cast throws and the
         // attach fails.
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         AppComponent appComponent = component.appComponent;
         // Assignments go straight into subclass fields, which must be accessible from this
         // package.
         fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
         fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
         fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
         fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
      }
   }
}
