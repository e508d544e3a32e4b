/*
 * Base for the main themes fragment that sets up its injection component and a component-aware
 * context. The component manager is created once under a lock, and the context wrapper is built
 * once on the first attach. getContext returns that wrapper, or null when detached with the fix
 * enabled. Both onAttach overloads call super first, then inject at most once; the injection casts
 * the component to reach the singleton providers.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import settings.SettingsDataManager;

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

import themes.ThemesFragmentComponent;

import di.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ThemesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Host context wrapped for the component; created on first attach and not replaced afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Captured with the wrapper; if true, getContext returns the wrapper even with no host
     * context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the lazy creation in generatedComponent is thread-visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock, so only one manager is ever built per
        // instance.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // The superclass getContext avoids recursing through the override below.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Before any attach the flag is false, so this returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The library helper wraps the superclass factory so view models can be injected.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Both attach callbacks reach here; only the first one passes.
        if (!injected) {
            injected = true;
            ThemesFragmentComponent component =
                    (ThemesFragmentComponent) generatedComponent();
            // Throws ClassCastException unless the instance is actually a ThemesFragment.
            ThemesFragment uiFragment = (ThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per inflater lets inflated views resolve the component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // If a wrapper from an earlier attach exists, its activity must be this one, or
        // IllegalStateException is thrown.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemesFragmentComponent component =
                    (ThemesFragmentComponent) generatedComponent();
            ThemesFragment uiFragment = (ThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }
}
