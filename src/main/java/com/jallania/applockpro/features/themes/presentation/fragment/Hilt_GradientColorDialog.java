/*
 * Connects the gradient color dialog, a DialogFragment, to Hilt. Each onAttach overload wraps the
 * base context once and then, guarded by the injected flag, fetches the dialog's component and
 * casts this to GradientColorDialog; no field is assigned in the process. getContext and
 * onGetLayoutInflater return the wrapper, and the component manager is created lazily under
 * componentLock.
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


import app.theme.callbacks.GradientColorDialogComponent;

public abstract class Hilt_GradientColorDialog extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    /**
     * Set by initContext from FragmentGetContextFix. When true, getContext may still return the
     * wrapper after detach.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            // Before the first attach both conditions hold, so callers get null and no wrapper is
            // built yet.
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
            // The null check makes this a one-time step. A later attach to another activity is
            // caught by the checkState in onAttach(Activity).
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // The same guarded block appears in both onAttach overloads, and the flag lets only the
        // first one to run do the work. That is normally onAttach(Activity), reached through
        // super.onAttach(context).
        if (!this.injected) {
            this.injected = true;
            // Calling generatedComponent here creates the component manager and its component if
            // they do not exist yet.
            GradientColorDialogComponent gradientColorDialogComponent = (GradientColorDialogComponent)this.generatedComponent();
            GradientColorDialog gradientColorDialog = (GradientColorDialog)this;
            // getClass() on the component throws NullPointerException if generatedComponent
            // returned null.
            gradientColorDialogComponent.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a fresh wrapper, so views inflated for the dialog see the
        // fragment-scoped context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // IllegalStateException is thrown if the dialog already holds a wrapper from a different
        // activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            GradientColorDialogComponent gradientColorDialogComponent = (GradientColorDialogComponent)this.generatedComponent();
            GradientColorDialog gradientColorDialog = (GradientColorDialog)this;
            gradientColorDialogComponent.getClass();
        }

    }
}
