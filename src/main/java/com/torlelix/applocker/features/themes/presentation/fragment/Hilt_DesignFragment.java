/*
 * Hilt base for DesignFragment. It gives the fragment a component-aware context, inflater and
 * view-model factory, and fills its dependencies on attach. A FragmentComponentManager is created
 * once on demand and yields the component that injectFields reads. Both onAttach variants first
 * build the context wrapper and then call injectFields. The injected flag keeps the providers from
 * being queried more than once per instance.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import i2.ThemeDataManager;

import m2.DesignFragmentComponent;

import t1.ApplicationComponentImpl;
import t1.DesignComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import X7.SettingsDataManager;

public abstract class Hilt_DesignFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Volatile so the null test outside the lock in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and at most one manager
        // is ever created even if two threads arrive together.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once from the base context; contextReady stores whether
            // FragmentGetContextFix is disabled for that context.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs at most once per instance. The flag is set first, then themeDataManager and
     * settingsDataManager on the subclass are filled from the application component's providers.
     */
    public final void injectFields() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        DesignFragmentComponent component = (DesignFragmentComponent) generatedComponent();
        // Casting this means only DesignFragment can extend this class; any other subclass would
        // fail here with ClassCastException.
        DesignFragment fragment = (DesignFragment) this;
        // The component must actually be DesignComponentImpl; both values come from the
        // application-level graph it holds.
        ApplicationComponentImpl applicationComponent = ((DesignComponentImpl) component).applicationComponent;
        fragment.themeDataManager = (ThemeDataManager) applicationComponent.themeDataManagerProvider.get();
        fragment.settingsDataManager = (SettingsDataManager) applicationComponent.settingsDataManagerProvider.get();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag was false; otherwise the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Also reached from the Activity variant; the injected flag makes the second call return
        // immediately.
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper bound to this fragment, so views inflated through
        // it see the fragment's component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeated attach must target the activity the first wrapper was built from; otherwise
        // checkState throws IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }
}
