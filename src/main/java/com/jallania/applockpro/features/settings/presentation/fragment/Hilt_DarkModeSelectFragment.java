package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import injectors.DarkModeSelectFragment_GeneratedInjector;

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


import tr.com.sytavex.common.ads.common.AdsHolder;

/**
 * Base class for DarkModeSelectFragment. inject() casts this to that class, so any other subclass
 * fails with ClassCastException on attach.
 */
public abstract class Hilt_DarkModeSelectFragment extends Fragment implements GeneratedComponentManager {

   public FragmentContextWrapper componentContext;
   public boolean disableGetContext;
   /**
    * Volatile so the unlocked null check in generatedComponent() sees a fully constructed manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Never cleared, so injection happens at most once per instance.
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

   public final void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // disableGetContext is false until the first attach, so a fragment that is not attached
      // reports null.
      if (super.getContext() == null && !disableGetContext) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater so that inflated views get the fragment's wrapper context.
      return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach(Context) also calls onAttach(Activity) when the host is an activity, so
      // both overloads run in one attach. Only the first one does any work.
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // This must be captured before initializeComponentContext(). A wrapper left from an earlier
      // attach has to belong to the same activity.
      FragmentContextWrapper wrapper = componentContext;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   public final void inject() {
      if (!injected) {
         // Set before the provider call, so an exception there is not retried on a later attach.
         injected = true;
         DarkModeSelectFragment_GeneratedInjector generatedInjector = ((DarkModeSelectFragment_GeneratedInjector) this.generatedComponent());
         DarkModeSelectFragment fragment = (DarkModeSelectFragment) this;
         ApplicationComponent component = (ApplicationComponent) generatedInjector;
         fragment.adsHolder = (AdsHolder) component.appComponent.adsHolderProvider.get();
      }
   }
}
