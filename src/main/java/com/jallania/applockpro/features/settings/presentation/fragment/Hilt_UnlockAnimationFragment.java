/*
 * Hilt base for a Fragment whose subclass receives a SettingsDataManager, PremiumManager,
 * AnalyticsFacade, AdsHolder and AnimationSettingUpdater. On attach it wraps the host context, and
 * then inject fills those fields once from providers on the app component. Inject reaches that app
 * component through the fragment's lazily created component. The context, inflater and view-model
 * factory are replaced with Hilt-aware versions tied to that component.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.settings.listeners.UnlockAnimationFragment_GeneratedInjector;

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
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;
import tr.com.sytavex.common.utils.AnimationSettingUpdater;

public abstract class Hilt_UnlockAnimationFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards only the one-time creation of componentManager; reads after that go through the
     * volatile field without locking.
     */
    public final Object componentLock = new Object();

    /**
     * Guards inject, so the five fields are assigned at most once per instance even if attach runs
     * twice.
     */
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
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        // When a base context exists, the wrapper is built on demand, so getContext also works if
        // it is called before onAttach has finished.
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is expected to implement both the injector interface and
            // ApplicationComponent; a mismatch throws ClassCastException here or at the
            // ApplicationComponent cast.
            UnlockAnimationFragment_GeneratedInjector injector = (UnlockAnimationFragment_GeneratedInjector) this.generatedComponent();
            UnlockAnimationFragment fragment = (UnlockAnimationFragment) this;
            // All five providers are read from this one app component object, fetched once rather
            // than once per field.
            AppComponent appComponent = ((ApplicationComponent) injector).appComponent;
            // Each get() runs once per instance because of the injected flag; whether it yields a
            // shared or a fresh object depends on the provider's scope.
            fragment.settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
            fragment.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
            fragment.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
            fragment.adsHolder = (AdsHolder) appComponent.adsHolderProvider.get();
            fragment.animationSettingUpdater = (AnimationSettingUpdater) appComponent.animationSettingUpdaterProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Uses the base context, since calling this class's getContext here would loop back
            // into ensureContextWrapper.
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
        // Clones the inflater with a new wrapper on each call, so inflated views resolve
        // dependencies from this fragment's component.
        return inflater.cloneInContext((Context)((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails if the fragment is attached to a different activity than the one its earlier
        // wrapper was built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper check and the injected flag persist, so a second overload running for the
        // same attach changes nothing.
        this.ensureContextWrapper();
        this.inject();
    }
}
