/*
 * Wires Hilt injection into the change-recovery-keyword fragment. On attach it wraps the host
 * context, builds the fragment component once, and fills four fields of the
 * ChangeRecoveryKeywordFragment subclass from app-component providers. The wrapper is shared by
 * getContext and the layout inflater, so inflated views reach the same component. Injection runs
 * once per instance and must happen in onAttach, because it needs the attached context.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.ChangeRecoveryKeywordFragment_GeneratedInjector;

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

import app.secure.ThemeDataManager;


import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

/**
 * Kept abstract; inject casts this to ChangeRecoveryKeywordFragment, so any other subclass fails
 * at attach.
 */
public abstract class Hilt_ChangeRecoveryKeywordFragment extends Fragment implements GeneratedComponentManager {

   /**
    * Created lazily and reused for the fragment's whole life, including after detach.
    */
   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile so the first, unlocked read in generatedComponent is safe to trust when it is
    * non-null.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the provider calls, so no second attach re-runs them, even after a failure.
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
    * It reads super.getContext(), so the first call has to follow attach; later calls change
    * nothing.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Detached with the flag off gives null. Detached with the flag on gives the old wrapper,
      // which already exists because both fields are set together.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Falls back to the default factory for view models outside Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated with this clone get a context that points back to this fragment's
      // component.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = componentContext;
      // On a repeat attach, the stored wrapper's activity must equal the new one, or the check
      // throws.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         ChangeRecoveryKeywordFragment_GeneratedInjector generatedInjector = ((ChangeRecoveryKeywordFragment_GeneratedInjector) this.generatedComponent());
         ChangeRecoveryKeywordFragment fragment = (ChangeRecoveryKeywordFragment) this;
         // The same component object is treated as both the fragment injector and
         // ApplicationComponent; if it is not both, the cast throws.
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         AppComponent appComponent = component.appComponent;
         fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
         // The ThemeDataManager provider fills the field named stateHolder.
         fragment.stateHolder = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
         fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
         fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
      }
   }
}
