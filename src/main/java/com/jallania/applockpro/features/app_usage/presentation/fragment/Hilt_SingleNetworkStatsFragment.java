/*
 * Base class that hooks Dagger Hilt into SingleNetworkStatsFragment's lifecycle. Attaching wraps
 * the host context in a FragmentContextWrapper and then injects the analytics facade a single time
 * from a lazily created fragment component. getContext, the layout inflater and the default
 * ViewModel factory all go through that wrapper or component, so the fragment's views and
 * ViewModels use the same graph. componentLock guards creation of the component manager; the
 * context and injected flags are plain fields written from lifecycle callbacks.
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


import injector.SingleNetworkStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_SingleNetworkStatsFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Created once, on first attach, then reused.
     */
    public FragmentContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile check avoids locking once the manager exists; the second check inside the
        // lock keeps a racing thread from creating a second one.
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
        // Null until first attach; afterwards, if contextReady is true, the cached wrapper is
        // still returned after the host context is cleared.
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
        // Called from both onAttach overloads; the flag ensures injection happens only the first
        // time.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless this is a SingleNetworkStatsFragment and the
            // component is an ApplicationComponent.
            SingleNetworkStatsFragmentComponent c = (SingleNetworkStatsFragmentComponent) generatedComponent();
            SingleNetworkStatsFragment test = (SingleNetworkStatsFragment) this;
            AnalyticsFacade analyticsFacade = (AnalyticsFacade) ((ApplicationComponent)c).appComponent.analyticsFacadeProvider.get();
            test.analyticsFacade = analyticsFacade;
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the same host context as the wrapper; getContext checks it when the
            // host context is null.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super must run first so the host context exists when the wrapper is built.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component-aware wrapper as their context.
        return inflater.cloneInContext(
                (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // for example after re-attaching to a new host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
