package com.jallania.applockpro.features.settings.presentation.fragment;

import app.settings.listeners.SelectAlertTypeDialogFragment_GeneratedInjector;

import app.inject.FragmentComponentManager;
import app.inject.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import component.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import binding.ViewBindings;

import com.moloco.sdk.internal.publisher.G_2;

import app.util2.BaseEncoder;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

/**
 * Base class for SelectAlertTypeDialogFragment. inject() casts this to that type, so no other
 * class may extend it.
 */
public abstract class Hilt_SelectAlertTypeDialogFragment extends DialogFragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Volatile so that threads skipping the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean hasContextWrapper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so that two racing callers still create only one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null only while there is no host context and the flag was never set. After that,
        // the same wrapper is returned even once detached.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return BaseEncoder.provideFragmentViewModel(this, defaultFactory);
    }

    public final void inject() {
        if (!this.injected) {
            // Set first, so the other onAttach overload, which also calls inject(), does nothing.
            this.injected = true;
            // The component must implement both this injector and ApplicationComponent, or these
            // casts fail.
            SelectAlertTypeDialogFragment_GeneratedInjector injector = (SelectAlertTypeDialogFragment_GeneratedInjector) this.generatedComponent();
            ((SelectAlertTypeDialogFragment) this).analyticsFacade = (AnalyticsFacade) ((ApplicationComponent) injector).appComponent.analyticsFacadeProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new FragmentContextWrapper(context, this);
            // Evaluated only when the wrapper is first built. Later calls change neither field.
            this.hasContextWrapper = ViewBindings.retainsDetachedContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext((Context)(new FragmentContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Holds only when no wrapper exists yet or the wrapper's activity is the one now
        // attaching.
        G_2.t(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
