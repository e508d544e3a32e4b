/*
 * Wires Hilt injection into the safe-time-interval settings fragment. On attach it wraps the host
 * context, builds the fragment component lazily, and sets four fields of the
 * SafeTimeIntervalFragment subclass from app-component providers. getContext and the cloned layout
 * inflater both use the wrapper, so inflated views reach this fragment's component. Injection runs
 * once per instance and needs the attached context, so it happens in onAttach.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.SafeTimeIntervalFragment_GeneratedInjector;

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
 * Only SafeTimeIntervalFragment works as a subclass, since inject casts this to it.
 */
public abstract class Hilt_SafeTimeIntervalFragment extends Fragment implements GeneratedComponentManager {

   /**
    * Created once and kept after detach, so getContext can still return it when the flag allows.
    */
   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile gives the double-checked initialization in generatedComponent safe publication.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the providers are read, so a failure part way through is not retried.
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
    * The first call needs an attached fragment, because the wrapper is built from
    * super.getContext(); later calls do nothing.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only when detached with the flag off. disableGetContext is set only along
      // with componentContext, so the flag-on path never wraps null.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The default factory handles every view model that Hilt does not provide.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater's wrapped context lets views inflated here find this fragment's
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
      // Throws if an existing wrapper resolves to a different activity than the one now attaching.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         SafeTimeIntervalFragment_GeneratedInjector generatedInjector = ((SafeTimeIntervalFragment_GeneratedInjector) this.generatedComponent());
         SafeTimeIntervalFragment fragment = (SafeTimeIntervalFragment) this;
         // The component object must be both the fragment injector and an ApplicationComponent for
         // these casts to pass.
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         AppComponent appComponent = component.appComponent;
         fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
         // The ThemeDataManager provider fills the field named settingsNavigator.
         fragment.settingsNavigator = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
         fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
         fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
      }
   }
}
