/*
 * Wires Hilt injection into the battery-permission dialog, a DialogFragment. On attach it wraps
 * the host context once, lazily builds a fragment component, and sets the subclass's
 * analyticsFacade field from the app component. getContext and the layout inflater both use the
 * wrapper, so the dialog's views can reach the same component. A flag limits injection to one run
 * per instance.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import injectors.BatteryPermissionDialog_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Only the concrete BatteryPermissionDialog may extend this class, since inject casts this to that
 * type.
 */
public abstract class Hilt_BatteryPermissionDialog extends DialogFragment implements GeneratedComponentManager {

   /**
    * Stays set after detach; getContext may return it then, depending on disableGetContext.
    */
   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile is what lets the unlocked null check in generatedComponent see a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Flipped to true before the lookup, so a provider failure is not retried on a later attach.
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
    * Needs an attached host, because the wrapper is built around super.getContext(); after the
    * first call this method does nothing.
    */
   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // For example, after detach super.getContext() is null. With the flag off this returns null;
      // with it on it returns the wrapper kept from attach.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt-aware view models come from the component, and all others from the default factory
      // passed in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned rather than changed, and it carries a wrapper around its own
      // context, so only inflation for this fragment sees the component.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Wrapping must come before inject, since the component lookup goes through this fragment.
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      FragmentContextWrapper wrapper = componentContext;
      // Rejects a second attach to a different activity than the one the stored wrapper resolves
      // to.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         injected = true;
         BatteryPermissionDialog_GeneratedInjector generatedInjector = ((BatteryPermissionDialog_GeneratedInjector) this.generatedComponent());
         BatteryPermissionDialog dialog = (BatteryPermissionDialog) this;
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         // The single dependency this dialog receives, read from the app component's provider on
         // the first attach only.
         dialog.analyticsFacade = (AnalyticsFacade) component.appComponent.analyticsFacadeProvider.get();
      }
   }
}
