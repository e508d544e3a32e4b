/*
 * Hilt base for a plain Fragment subclass. Attaching wraps the host context and then injects the
 * subclass's analyticsFacade from a lazily created component. The wrapped context, the cloned
 * inflater and the wrapped view-model factory all lead back to that component, so views and view
 * models made later resolve their dependencies from it.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.settings.listeners.SetLockFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_SetLockFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Stays null until generatedComponent is first called, normally from inject during attach.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean hasContextWrapper;

    @Override
    public final Object generatedComponent() {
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
    public final android.content.Context getContext() {
        // Returns null when the fragment has no base context and hasContextWrapper is false; with
        // the flag check true, a wrapper made during attach keeps being returned after detach.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the default factory so Hilt can build its view models from this fragment's
        // component, falling back to the default factory for the others.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void inject() {
        if (!this.injected) {
            // The flag flips before injection, so the field is assigned at most once per instance
            // even though both attach overloads call inject.
            this.injected = true;
            // Both casts must hold: the component must be an ApplicationComponent and this object
            // a SetLockFragment, otherwise attach throws ClassCastException.
            SetLockFragment_GeneratedInjector injector = (SetLockFragment_GeneratedInjector) this.generatedComponent();
            ((SetLockFragment) this).analyticsFacade = (AnalyticsFacade) ((ApplicationComponent) injector).appComponent.analyticsFacadeProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Built from super.getContext(), because this class's own getContext would call back
            // into ensureContextWrapper while contextWrapper is still null.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        return inflater.cloneInContext((Context)((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must point to the same activity; attaching the
        // retained fragment to a new activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
