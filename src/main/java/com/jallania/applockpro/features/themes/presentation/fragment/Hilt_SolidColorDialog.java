/*
 * Connects the solid color dialog, a DialogFragment, to Hilt. Both onAttach overloads wrap the
 * base context once and run a guarded block that fetches the dialog's component and casts this to
 * SolidColorDialog without assigning any field. getContext and onGetLayoutInflater hand out the
 * wrapper, and the component manager is built on first demand under componentLock.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import app.theme.callbacks.SolidColorDialogComponent;

public abstract class Hilt_SolidColorDialog extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set in whichever onAttach overload runs first, so the component lookup happens once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Executed under the lock, so concurrent first calls still produce one
                    // manager.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: any call after attach finds the base context present, so initContext returns at
        // once and the stored wrapper comes back. Before the first attach both conditions hold and
        // the result is null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.injectedContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.injectedContext == null) {
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed once, together with the wrapper; later attaches do not read the flag again.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Built before the component is requested, so the wrapper exists whichever overload runs
        // first.
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            // Requesting the component here forces creation of the component manager if nothing
            // has done so yet.
            SolidColorDialogComponent solidColorDialogComponent = (SolidColorDialogComponent)this.generatedComponent();
            SolidColorDialog solidColorDialog = (SolidColorDialog)this;
            // Throws NullPointerException if the component is null; otherwise nothing changes.
            solidColorDialogComponent.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // Throws IllegalStateException if the dialog is attached to a new activity while still
        // holding the old wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            SolidColorDialogComponent solidColorDialogComponent = (SolidColorDialogComponent)this.generatedComponent();
            SolidColorDialog solidColorDialog = (SolidColorDialog)this;
            solidColorDialogComponent.getClass();
        }

    }
}
