/*
 * Ties the design fragment to Hilt. Attaching wraps the host context once. inject then casts the
 * fragment component to ApplicationComponent, takes its appComponent and assigns the theme data,
 * settings data, analytics and premium fields of DesignFragment from the matching providers.
 * getContext and onGetLayoutInflater give out the wrapper so context-based lookups reach this
 * fragment's component, while generatedComponent builds the component manager only on its first
 * call.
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

import app.secure.ThemeDataManager;


import app.theme.callbacks.DesignFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_DesignFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    public boolean contextReady;
    /**
     * The volatile modifier pairs with the lock in generatedComponent, so every thread sees the
     * stored manager fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Runs at most once per fragment instance; every later call returns the
                    // manager stored here.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When FragmentGetContextFix reports the fix disabled, contextReady stays true after
        // detach, so this branch keeps returning the old wrapper instead of null.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.injectedContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Swaps in Hilt's fragment view-model factory, keeping the fragment's default factory as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.injectedContext == null) {
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated right after the wrapper is made, using the base context. That context is
            // non-null here because each onAttach overload calls super.onAttach first.
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // initContext runs before inject so the wrapper is in place by the time fields are set.
        // Both calls are no-ops if onAttach(Activity) already ran them.
        this.initContext();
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
        // checkState refuses with IllegalStateException a second attach while the fragment holds a
        // wrapper from another activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Set before any provider is read, so a repeated call exits at once even if one of the
            // get calls below throws.
            this.injected = true;
            DesignFragmentComponent designFragmentComponent = (DesignFragmentComponent)this.generatedComponent();
            // Throws ClassCastException unless this instance is a DesignFragment.
            DesignFragment designFragment = (DesignFragment)this;
            AppComponent appComponent = ((ApplicationComponent)designFragmentComponent).appComponent;
            designFragment.themeDataManager = (ThemeDataManager)appComponent.themeDataManagerProvider.get();
            designFragment.settingsDataManager = (SettingsDataManager)appComponent.settingsDataManagerProvider.get();
            designFragment.analyticsFacade = (AnalyticsFacade)appComponent.analyticsFacadeProvider.get();
            designFragment.premiumManager = (PremiumManager)appComponent.premiumManagerProvider.get();
        }

    }
}
