/*
 * Base for the solid-colour dialog that sets up its injection component and component-aware
 * context. The component manager is created lazily under a lock, and the host context is wrapped
 * once on attach and then reused. getContext, the layout inflater and the view model factory all
 * route through the component. Injection runs at most once per instance, after super.onAttach, and
 * here it only obtains the component.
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

import themes.SolidColorDialogComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SolidColorDialog extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Cached wrapper; non-null from the first attach onwards.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked creation below is seen correctly across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // Lazy creation: only the first caller inside the lock builds the manager, and every later
        // call reuses it.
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
            // The flag is read at the same moment, so it keeps its initial false until the first
            // attach.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag opted out, in which case the cached wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed to the helper, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // One injection per instance, whichever onAttach overload reaches this first.
        if (!injected) {
            injected = true;
            SolidColorDialogComponent component =
                    (SolidColorDialogComponent) generatedComponent();
            SolidColorDialog uiFragment = (SolidColorDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper per call, built around the inflater rather than the cached
        // componentContext.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Throws IllegalStateException if an earlier wrapper belongs to a different activity; the
        // wrapper is never rebuilt, so reusing it would tie the fragment to the old activity.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SolidColorDialogComponent component =
                    (SolidColorDialogComponent) generatedComponent();
            SolidColorDialog uiFragment = (SolidColorDialog) this;
        }
    }
}
