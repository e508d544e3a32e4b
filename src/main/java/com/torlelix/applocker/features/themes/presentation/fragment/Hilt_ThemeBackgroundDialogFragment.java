/*
 * Base for the theme background dialog that provides its injection component and wraps the host
 * context so lookups go through that component. generatedComponent creates the manager once under
 * a lock. injectIfNeeded builds the context wrapper on first attach, and getContext returns that
 * wrapper or null while detached. Both onAttach overloads check the activity, build the wrapper
 * and inject once, guarded by the injected flag, with the body only obtaining the component.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import themes.ThemeBackgroundDialogFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ThemeBackgroundDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper of the host context, created on first attach.
     */
    public ContextWrapper componentContext;
    /**
     * Snapshot of the library flag taken with the wrapper; it decides getContext's behaviour when
     * detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile field read without the lock in the fast path of generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // First check skips locking once the manager exists, and the second stops a duplicate
        // built by a racing thread.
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
            // super.getContext is used so the call does not loop back through the overridden
            // getContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Null host plus the fix enabled returns null, mirroring a detached fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to the library helper, and the factory it returns is
        // used instead.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Skipped on the second attach callback, so the component is only resolved once.
        if (!injected) {
            injected = true;
            ThemeBackgroundDialogFragmentComponent component =
                    (ThemeBackgroundDialogFragmentComponent) generatedComponent();
            ThemeBackgroundDialogFragment uiFragment = (ThemeBackgroundDialogFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes inflated views resolve the component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Rejects attaching to a different activity than the one behind an existing wrapper by
        // throwing IllegalStateException.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemeBackgroundDialogFragmentComponent component =
                    (ThemeBackgroundDialogFragmentComponent) generatedComponent();
            ThemeBackgroundDialogFragment uiFragment = (ThemeBackgroundDialogFragment) this;
        }
    }
}
