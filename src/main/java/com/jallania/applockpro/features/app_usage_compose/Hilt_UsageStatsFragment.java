/*
 * Ties a fragment to a Hilt fragment component and fills its analyticsFacade field when it
 * attaches. generatedComponent builds one FragmentComponentManager on first use.
 * ensureComponentContext wraps the host context so that getContext and the layout inflater resolve
 * through that component. Each onAttach overload builds the wrapper first and then calls inject,
 * which runs once per instance because of the injected flag. ViewModels are created through Hilt's
 * fragment factory, layered over the default factory.
 */
package com.jallania.applockpro.features.app_usage_compose;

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


import usage.UsageStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_UsageStatsFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so that the unlocked null check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock after the first call, and the
        // inner check stops two threads that both saw null from each building a manager.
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
        // Before attach, super.getContext() is null, and returning null keeps the normal Fragment
        // contract instead of wrapping a null context; when contextReady is true, the existing
        // wrapper is still returned after the host context goes away.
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

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once; later calls keep it, so the component context stays
            // bound to the first host.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // A second attach must resolve to the same activity as the existing wrapper; otherwise
        // checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a component-backed context, so they can reach the
        // fragment component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // The flag is set before the provider lookups, so a later onAttach call (both overloads
        // can run for one attach) skips injection.
        if (!injected) {
            injected = true;
            UsageStatsFragmentComponent generatedInjector = ((UsageStatsFragmentComponent) this.generatedComponent());
            UsageStatsFragment fragment = (UsageStatsFragment) this;
            // The component is cast to ApplicationComponent to reach the app-level provider, and
            // the get() result goes straight into the field.
            fragment.analyticsFacade = (AnalyticsFacade) ((ApplicationComponent) generatedInjector).appComponent.analyticsFacadeProvider.get();
        }
    }
}
