/*
 * Base class that hooks Dagger Hilt into NetworkStatsFragment's lifecycle. On attach it wraps the
 * host context in a FragmentContextWrapper, then injects dependencies once from a lazily built
 * fragment component. getContext, the layout inflater and the default ViewModel factory all route
 * through that wrapper or component, so views and ViewModels the fragment creates draw on the same
 * graph. The component manager is guarded by componentLock, while the context and injected flags
 * are plain fields set from lifecycle callbacks.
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


import injector.NetworkStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_NetworkStatsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Built at most once, on first attach, and reused afterwards.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // under the lock stops two threads from each building a manager.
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
        // Returns null before the first attach; after that, when contextReady is true, the cached
        // wrapper is returned even if the host context is gone.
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
        // Both onAttach overloads call this; the flag makes every later call a no-op.
        if (!injected) {
            injected = true;
            // This object must be a NetworkStatsFragment and the component an
            // ApplicationComponent, or a ClassCastException is thrown.
            NetworkStatsFragmentComponent c = (NetworkStatsFragmentComponent) generatedComponent();
            NetworkStatsFragment test = (NetworkStatsFragment) this;
            AnalyticsFacade analyticsFacade = (AnalyticsFacade) ((ApplicationComponent)c).appComponent.analyticsFacadeProvider.get();
            test.analyticsFacade = analyticsFacade;
            // Resolved but not stored
            PremiumManager premiumManager = (PremiumManager) ((ApplicationComponent)c).appComponent.premiumManagerProvider.get();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context just after the wrapper is built; getContext uses it
            // to decide whether to keep returning the wrapper once detached.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is set before ensureComponentContext builds the
        // wrapper from it.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get the component-aware wrapper as their context
        // instead of the bare host.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if a wrapper already exists for a different activity, as
        // when the fragment is attached to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
