/*
 * Ties the theme background dialog, a DialogFragment, to Hilt. Attaching builds a
 * FragmentContextWrapper over the host context. inject then reaches the AppComponent via the
 * dialog's component and assigns the analyticsFacade field of ThemeBackgroundDialogFragment.
 * getContext and onGetLayoutInflater expose the wrapper, and the component manager is created
 * lazily with double-checked locking on componentLock.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import app.theme.callbacks.ThemeBackgroundDialogFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_ThemeBackgroundDialogFragment extends DialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    public boolean contextReady;
    /**
     * Declared volatile, so a manager stored under the lock is visible fully built to threads that
     * read it without the lock.
     */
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
        // Null is returned only when the base context is absent and contextReady is false.
        // Otherwise initContext ensures a wrapper exists before it is returned.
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

    public final void inject() {
        if (!this.injected) {
            // Set before the provider lookup, so repeated calls from either onAttach overload exit
            // at once.
            this.injected = true;
            // generatedComponent creates the component manager on its first call if no earlier
            // call has.
            ThemeBackgroundDialogFragmentComponent themeBackgroundDialogFragmentComponent = (ThemeBackgroundDialogFragmentComponent)this.generatedComponent();
            ((ThemeBackgroundDialogFragment)this).analyticsFacade = (AnalyticsFacade)((ApplicationComponent)themeBackgroundDialogFragmentComponent).appComponent.analyticsFacadeProvider.get();
        }

    }

    public final void initContext() {
        if (this.injectedContext == null) {
            // Done once, and the wrapper lives on across detach. The next line decides whether
            // getContext may still return it then.
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // On the usual path super.onAttach(context) has already gone through onAttach(Activity),
        // so this call has nothing to do.
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each clone gets a new wrapper, so dialog views inflated through it carry the
        // fragment-scoped context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // A kept wrapper whose activity differs from the attaching one makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }
}
