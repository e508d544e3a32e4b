/*
 * Base class that hooks Dagger Hilt into UsageStatsFragment's lifecycle. On attach it wraps the
 * host context in a FragmentContextWrapper and injects dependencies once from a fragment component
 * built on first use. getContext, the layout inflater and the default ViewModel factory are all
 * routed through that wrapper or component, so views and ViewModels the fragment creates resolve
 * from the same graph. Only the component manager is guarded by componentLock; the context and
 * injected fields are plain and written from lifecycle callbacks.
 */
package com.jallania.applockpro.features.app_usage.presentation.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import injector.UsageStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_UsageStatsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built on the first attach and kept for the fragment's lifetime.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check prevents two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before any attach; once contextReady is true, the cached wrapper keeps being
        // returned even after the host context is gone.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Reached from both onAttach overloads; after the first run the flag makes it a no-op.
        if (!injected) {
            injected = true;
            // Requires this to be a UsageStatsFragment and the component an ApplicationComponent;
            // otherwise ClassCastException.
            UsageStatsFragmentComponent c = (UsageStatsFragmentComponent) generatedComponent();
            UsageStatsFragment test = (UsageStatsFragment) this;
            AnalyticsFacade analyticsFacade = (AnalyticsFacade) ((ApplicationComponent)c).appComponent.analyticsFacadeProvider.get();
            test.analyticsFacade = analyticsFacade;
            // Resolved but not stored
            PremiumManager premiumManager = (PremiumManager) ((ApplicationComponent)c).appComponent.premiumManagerProvider.get();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same host context as the wrapper; getContext consults it when
            // super.getContext() is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super first, so super.getContext() is non-null when ensureComponentContext builds the
        // wrapper.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component-aware wrapper as their context.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if the existing wrapper was made for another activity,
        // which happens when the fragment is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
