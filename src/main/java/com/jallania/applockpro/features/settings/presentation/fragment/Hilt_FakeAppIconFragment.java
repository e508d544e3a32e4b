/*
 * Wires Hilt injection into the fake-app-icon settings fragment. On attach the host context is
 * wrapped, the fragment component is created on first request, and four subclass fields are filled
 * from app-component providers. getContext returns the same wrapper that the layout inflater uses,
 * so views and code share one component. The injected flag confines injection to a single run per
 * instance.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.FakeAppIconFragment_GeneratedInjector;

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
 * Only FakeAppIconFragment is meant to extend this class, because inject casts this to it.
 */
public abstract class Hilt_FakeAppIconFragment extends Fragment implements GeneratedComponentManager {

   /**
    * One wrapper per fragment instance, set on first initialization and kept afterwards.
    */
   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile ensures a manager published under the lock is seen fully built by readers outside
    * it.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Guards inject: true after the first attempt, whether or not the providers succeed.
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
    * Wraps whatever super.getContext() returns at the first call, which is why that call comes
    * from onAttach.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // The wrapper is returned after detach only if disableGetContext is true; otherwise
      // getContext returns null while detached.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // View models not handled by Hilt come from the default factory given here.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater so its wrapped context leads views back to this fragment.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // This has to come before inject, which looks up the component through the fragment.
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = componentContext;
      // If a wrapper exists from an earlier attach, it must belong to this activity; a re-attach
      // to a new activity throws.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         FakeAppIconFragment_GeneratedInjector generatedInjector = ((FakeAppIconFragment_GeneratedInjector) this.generatedComponent());
         FakeAppIconFragment fragment = (FakeAppIconFragment) this;
         // A second cast of the same component; it must also be an ApplicationComponent to expose
         // appComponent.
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         AppComponent appComponent = component.appComponent;
         // Provider results are written directly into subclass fields, which must therefore be
         // reachable from this package.
         fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
         fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
         fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
         fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
      }
   }
}
