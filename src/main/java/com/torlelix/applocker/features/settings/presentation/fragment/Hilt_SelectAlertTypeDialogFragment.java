/*
 * Hilt base for SelectAlertTypeDialogFragment. It wraps the dialog fragment's context, lazily
 * creates the component manager, and clones the layout inflater around the wrapper. Unlike the
 * other bases, injection is written inline in both onAttach overloads: it resolves the component
 * once and sets no fields. View models are created through Hilt's fragment factory.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import settings.SelectAlertTypeDialogFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SelectAlertTypeDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so a manager built under componentLock is visible in full to readers that skip the
    * lock.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads; because onAttach(Context) reaches onAttach(Activity)
    * through super, only whichever block runs first does the lookup.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean hasBaseContext;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws IllegalStateException if a wrapper exists for a different activity; the first
      // attach and reattach to the same activity pass.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      if (!this.injected) {
         this.injected = true;
         SelectAlertTypeDialogFragmentInjector component = (SelectAlertTypeDialogFragmentInjector)this.generatedComponent();
         SelectAlertTypeDialogFragment fragment = (SelectAlertTypeDialogFragment)this;
         // getClass on the component throws NullPointerException if the lookup returned null; the
         // cast above requires the subclass to be SelectAlertTypeDialogFragment.
         component.getClass();
      }

   }

   @Override
   public final Context getContext() {
      // Before attach, or after detach with the fix flag not disabled, this returns null;
      // otherwise it returns the cached wrapper.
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
      // Same one-time block as in onAttach(Activity); when super.onAttach(context) has already run
      // that overload, the flag is set and this is skipped.
      if (!this.injected) {
         this.injected = true;
         SelectAlertTypeDialogFragmentInjector component = (SelectAlertTypeDialogFragmentInjector)this.generatedComponent();
         SelectAlertTypeDialogFragment fragment = (SelectAlertTypeDialogFragment)this;
         component.getClass();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone's wrapping context lets views inflated for this dialog reach its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt builds injectable view models; the wrapped default factory serves the others.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      if (this.contextWrapper == null) {
         // Runs once; the stored wrapper is then reused, which is what the activity check in
         // onAttach(Activity) compares against.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: no lock once the manager exists, and one manager even when first
      // calls race.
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
