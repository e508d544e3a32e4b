/*
 * Hilt base for FakeAppIconFragment. The first attach creates a context wrapper, lazily builds the
 * fragment component, and sets the subclass's SettingsDataManager field from the singleton
 * component, only once. getContext hands out that wrapper, the layout inflater is cloned around
 * it, and view models are created through Hilt's fragment factory.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import preferences.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import settings.FakeAppIconFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import di.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_FakeAppIconFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Read without the lock after creation, so it is volatile to publish the fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the component lookup, so a second onAttach call in the same attach, Context then
    * Activity through super, skips injection.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean hasBaseContext;

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         // Casts this to FakeAppIconFragment; a different subclass would throw ClassCastException
         // on its first attach.
         FakeAppIconFragmentInjector component = (FakeAppIconFragmentInjector)this.generatedComponent();
         ((FakeAppIconFragment)this).settingsDataManager = (SettingsDataManager)((FragmentComponentImpl)component).singletonComponent.settingsDataManagerProvider.get();
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails with IllegalStateException if an existing wrapper's activity differs from the new
      // one, meaning the fragment outlived its first host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // Null only while detached with the fix flag not disabled; otherwise the cached wrapper,
      // possibly from a previous attach, is returned.
      if (super.getContext() == null && !this.hasBaseContext) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater can resolve the fragment component from their
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt supplies injectable view models and delegates the rest to the default factory passed
      // in.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      // Runs the setup once; a second attach reuses the existing wrapper and flag.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the lock is taken only while the manager is still null, and the
      // inner test prevents two managers being built.
      if (this.componentManager == null) {
         Object componentLock = this.componentLock;
         synchronized (componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }
}
