/*
 * Ties a fragment to a Hilt fragment component and, on attach, fills its settingsDataManager,
 * themeDataManager, analyticsFacade and adsHolder fields from the application component.
 * generatedComponent builds one FragmentComponentManager on first use. ensureComponentContext
 * creates the wrapped context that getContext and the layout inflater return. Both onAttach
 * overloads create the wrapper and then call inject, which the injected flag limits to one run per
 * instance. ViewModels come from Hilt's fragment factory, which wraps the default factory.
 */
package com.jallania.applockpro.features.intruder.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import intruder.SpyCameraFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;
import injection.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.secure.ThemeDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_SpyCameraFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so that the first, unlocked null check in generatedComponent cannot
     * observe a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The outer check keeps later calls lock-free, and the inner check under componentLock
        // stops two threads from both assigning a manager.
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
        // Matches the normal Fragment behaviour of a null context before attach; when contextReady
        // is true, the wrapper survives the host context becoming null.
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
            // The wrapper is built on the first call only, so the fragment keeps the context of
            // its first host.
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
        // checkState throws if an existing wrapper belongs to another activity, which blocks reuse
        // of this fragment across activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-backed wrapper, so views inflated by this
        // fragment can reach the fragment component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void inject() {
        // Setting the flag before any provider call means a repeated onAttach, from either
        // overload, leaves the fields as first assigned.
        if (!injected) {
            injected = true;
            SpyCameraFragmentComponent generatedInjector = ((SpyCameraFragmentComponent) this.generatedComponent());
            SpyCameraFragment fragment = (SpyCameraFragment) this;
            // All the fields below are read from this one application-level component, reached by
            // casting the fragment component to ApplicationComponent.
            AppComponent appComponent = ((ApplicationComponent) generatedInjector).appComponent;
            fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
            fragment.themeDataManager = (ThemeDataManager) appComponent.themeDataManagerProvider.get();
            fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            PremiumManager premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
            fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
        }
    }
}
