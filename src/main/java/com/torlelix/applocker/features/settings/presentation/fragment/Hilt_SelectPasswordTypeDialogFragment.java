/*
 * Hilt base for SelectPasswordTypeDialogFragment. On attach it wraps the context, lazily creates
 * the fragment component manager, and runs a one-time injection step that reads
 * SettingsDataManager and ThemeDataManager from the singleton component. The wrapper is returned
 * by getContext and used to clone the layout inflater. View-model creation goes through Hilt's
 * fragment factory.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import preferences.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import settings.SelectPasswordTypeDialogFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import theme.ThemeDataManager;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SelectPasswordTypeDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so the manager assigned inside the lock is seen complete by threads reading it
    * without the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the component lookup so the second attach callback in one attach, Context then
    * Activity through super, does nothing.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean hasBaseContext;

   /**
    * Resolves the component, which needs an attached fragment, and fetches both managers from its
    * singleton component, at most once per instance.
    */
   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         SelectPasswordTypeDialogFragmentInjector component = (SelectPasswordTypeDialogFragmentInjector)this.generatedComponent();
         // Fails with ClassCastException unless the concrete class is
         // SelectPasswordTypeDialogFragment.
         SelectPasswordTypeDialogFragment fragment = (SelectPasswordTypeDialogFragment)this;
         SingletonComponentImpl appComponent = ((FragmentComponentImpl)component).singletonComponent;
         SettingsDataManager settingsDataManager = (SettingsDataManager)appComponent.settingsDataManagerProvider.get();
         ThemeDataManager themeDataManager = (ThemeDataManager)appComponent.themeDataManagerProvider.get();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Allows the first attach or reattach to the same activity; a retained dialog moved to
      // another activity triggers IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // Null while detached unless the fix flag was disabled when initContext ran; otherwise the
      // cached wrapper is returned.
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
      // Views inflated through this inflater get a context wrapping the fragment and can resolve
      // its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt-injectable view models come from Hilt and any others
      // come from the default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      // Builds the wrapper and reads the flag on the first call only; later calls keep both.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // The outer test avoids the lock once the manager exists; the inner test stops racing first
      // calls from creating two.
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
