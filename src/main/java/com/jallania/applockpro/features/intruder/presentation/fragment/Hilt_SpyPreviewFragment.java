/*
 * Ties a fragment to a Hilt fragment component and, on attach, fills its analyticsFacade,
 * premiumManager and adsHolder fields from the application component. generatedComponent builds a
 * single FragmentComponentManager on first use. ensureComponentContext supplies the wrapped
 * context that getContext and onGetLayoutInflater hand out. Each onAttach overload creates that
 * wrapper and then calls inject, which the injected flag limits to one run per instance. ViewModel
 * creation is routed through Hilt's fragment factory, layered over the default factory.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import intruder.SpyPreviewFragmentComponent;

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


import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_SpyPreviewFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so that threads reading it without the lock in generatedComponent see a
     * fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock guarantees that only one manager is ever
        // created, even when first calls race.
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
        // Stays null before attach, as a plain fragment would; if contextReady was set when the
        // wrapper was built, the wrapper is still returned once the host context is gone.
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
            // Built once, on the first call, so the component context remains bound to the host
            // the fragment first attached to.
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
        // Attaching again to a different activity makes checkState throw, because the stored
        // wrapper must resolve to the same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a component-backed context through the cloned inflater, so they
        // can resolve the fragment component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // The flag is raised before the provider calls, so when both onAttach overloads run, only
        // the first injects.
        if (!injected) {
            injected = true;
            SpyPreviewFragmentComponent generatedInjector = ((SpyPreviewFragmentComponent) this.generatedComponent());
            SpyPreviewFragment fragment = (SpyPreviewFragment) this;
            // Casting the fragment component to ApplicationComponent gives access to the app-level
            // providers, and each get() result is assigned straight into a field.
            AppComponent appComponent = ((ApplicationComponent) generatedInjector).appComponent;
            fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            // All three fields come from one application-level component.
            fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
            fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
        }
    }
}
