/*
 * Hilt base for AlertInIncorrectFragment. It lazily creates a FragmentComponentManager and wraps
 * the fragment's context and layout inflater so the fragment component can be found from them. On
 * attach, it injects the singleton SettingsDataManager into the subclass field once. Injection
 * depends on the fragment being attached, because generatedComponent builds its component from the
 * attached fragment; getContext and the view-model factory go through the same wrapper and
 * component.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import preferences.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.g;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import settings.AlertInIncorrectFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import alert.AlertDataSource;

public abstract class Hilt_AlertInIncorrectFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile, so threads that read it without taking the lock see a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Keeps injection to one run: Fragment.onAttach(Context) itself calls onAttach(Activity) when
    * the host is an activity, so both overrides reach injectFragment during a single attach.
    */
   public boolean injected = false;
   public ContextWrapper contextWrapper;
   public boolean hasBaseContext;

   public final void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         AlertInIncorrectFragmentInjector component = (AlertInIncorrectFragmentInjector)this.generatedComponent();
         // The cast means only AlertInIncorrectFragment may extend this class; any other subclass
         // throws ClassCastException on its first attach.
         AlertInIncorrectFragment fragment = (AlertInIncorrectFragment)this;
         SingletonComponentImpl appComponent = ((FragmentComponentImpl)component).singletonComponent;
         fragment.settingsDataManager = (SettingsDataManager)appComponent.settingsDataManagerProvider.get();
         new g((AlertDataSource)appComponent.alertDataSourceProvider.get());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Passes on the first attach (no wrapper yet) or on reattach to the same activity; attaching
      // a retained fragment to a different activity throws IllegalStateException.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.injectFragment();
   }

   @Override
   public final Context getContext() {
      // Returns null only when the fragment is detached and the flag read in initContext reported
      // the fix enabled; otherwise the cached wrapper is returned, even after detach.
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
      // Views inflated for this fragment get a context that wraps it, so they can reach the
      // fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt can build injectable view models and fall back to the
      // default factory for the rest.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      // Built once and reused on later attaches, which is why onAttach(Activity) checks that it
      // belongs to the same activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the outer test skips the lock once the manager exists, and the
      // inner test stops two racing threads from each building one.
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
