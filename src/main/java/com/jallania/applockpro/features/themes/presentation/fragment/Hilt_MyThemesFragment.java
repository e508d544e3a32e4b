/*
 * Hooks the my-themes fragment into Hilt. On attach it builds a FragmentContextWrapper from the
 * host context. inject then goes from the fragment component to the AppComponent and sets the
 * analytics and premium fields of MyThemesFragment. getContext returns the wrapper and inflated
 * views receive it, and the component manager is created on first use with double-checked locking.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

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


import app.theme.callbacks.MyThemesFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_MyThemesFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Null until the first attach. After that, initContext leaves it unchanged for the rest of the
     * fragment's life.
     */
    public FragmentContextWrapper injectedContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads through inject, so provider lookups happen only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Example: two threads both see null outside the lock. The first to enter
                    // creates the manager; the second then sees it set and skips, so one manager
                    // is stored.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the base context is null and contextReady is still false, so
        // null is returned without building a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.injectedContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's fragment factory, which keeps the fragment's own default factory as
        // its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.injectedContext == null) {
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // A no-op on the usual path, since super.onAttach(context) already went through
        // onAttach(Activity).
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // Rejects with IllegalStateException an attach to any activity other than the one the
        // existing wrapper belongs to.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            MyThemesFragmentComponent myThemesFragmentComponent = (MyThemesFragmentComponent)this.generatedComponent();
            // Throws ClassCastException here if the instance is not a MyThemesFragment.
            MyThemesFragment myThemesFragment = (MyThemesFragment)this;
            AppComponent appComponent = ((ApplicationComponent)myThemesFragmentComponent).appComponent;
            SettingsDataManager settingsDataManager = (SettingsDataManager)appComponent.settingsDataManagerProvider.get();
            myThemesFragment.analyticsFacade = (AnalyticsFacade)appComponent.analyticsFacadeProvider.get();
            myThemesFragment.premiumManager = (PremiumManager)appComponent.premiumManagerProvider.get();
        }

    }
}
