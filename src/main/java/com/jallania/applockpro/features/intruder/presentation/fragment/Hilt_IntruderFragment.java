/*
 * Ties a fragment to a Hilt fragment component and, on attach, fills its analyticsFacade and
 * premiumManager fields from the application component. generatedComponent builds one
 * FragmentComponentManager on first use. ensureComponentContext wraps the host context that
 * getContext and the inflater hand out. Each onAttach overload builds that wrapper before calling
 * inject, and the injected flag makes injection happen once per instance. ViewModel creation goes
 * through Hilt's fragment factory, layered over the default one.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import intruder.IntruderFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;
import injection.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_IntruderFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so that the lock-free null check in generatedComponent reads a fully
     * initialised manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops a second manager from being built.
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
        // While unattached, null is returned rather than wrapping a null context; once
        // contextReady is true, the wrapper is still returned after detach.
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
            // The wrapper is built once, so later calls reuse the first host's context.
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
        // A fragment that is attached again to a different activity fails here, because the
        // existing wrapper must resolve to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a component-backed context, so they can look up the fragment
        // component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // The flag is set first, so when both onAttach overloads run for one attach, the second
        // call does nothing.
        if (!injected) {
            injected = true;
            IntruderFragmentComponent generatedInjector = ((IntruderFragmentComponent) this.generatedComponent());
            IntruderFragment fragment = (IntruderFragment) this;
            // The fragment component is cast to ApplicationComponent to reach the app-level
            // providers, and each get() result is assigned directly to the fragment.
            AppComponent appComponent = ((ApplicationComponent) generatedInjector).appComponent;
            fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            // Both fields come from the same application-level component.
            fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
        }
    }
}
