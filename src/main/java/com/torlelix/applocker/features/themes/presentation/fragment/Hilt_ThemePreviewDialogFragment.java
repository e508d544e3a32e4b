/*
 * Base for the theme preview fragment that creates its injection component lazily and fills the
 * subclass's data-manager fields from it. On attach the host context is wrapped once, and then
 * inject() assigns the theme data manager and settings data manager from the singleton component's
 * providers. getContext, onGetLayoutInflater and the view model factory route through the
 * component and the wrapper. The injected flag makes inject a no-op after its first run.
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

import themedata.ThemeDataManager;

import themes.ThemePreviewDialogFragmentComponent;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ThemePreviewDialogFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper built on the first attach and reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so the manager created inside the lock is fully visible to the lock-free read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking ensures one manager per fragment even with concurrent first
        // calls.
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
            // Must use super.getContext; the overridden getContext would call straight back into
            // this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Detached with the fix enabled returns null rather than the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through the library helper.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Runs after the wrapper exists, since inject resolves the component through
        // generatedComponent.
        inject();
    }

    public final void inject() {
        // Called from both onAttach overloads; the flag makes the second call do nothing.
        if (!injected) {
            injected = true;
            ThemePreviewDialogFragmentComponent component =
                    (ThemePreviewDialogFragmentComponent) generatedComponent();
            ThemePreviewDialogFragment uiFragment = (ThemePreviewDialogFragment) this;
            // The component is cast to FragmentComponentImpl to reach the singleton component, so
            // both managers come from application-level providers.
            SingletonComponentImpl singletonComponent =
                    ((FragmentComponentImpl) component).singletonComponent;
            uiFragment.themeDataManager =
                    (ThemeDataManager) singletonComponent.themeDataManagerProvider.get();
            uiFragment.settingsDataManager =
                    (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned with its own wrapper so inflated views get the component
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to another activity, because
        // the wrapper is never rebuilt after first attach.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }
}
