/*
 * Connects the settings main fragment to Hilt. On attach it wraps the host context in a
 * FragmentContextWrapper, then inject obtains the fragment component, reaches the
 * application-level AppComponent through it and fills the subclass's fields from that component's
 * providers. getContext and onGetLayoutInflater hand out the wrapper rather than the raw host
 * context, so later lookups and inflated views resolve against this fragment's component. The
 * component manager is built lazily on the first generatedComponent call, guarded by
 * componentLock.
 */
package com.jallania.applockpro.features.settings_compose.ui.main;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.support.ZendeskSupportRepository;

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


import appsettings.NotificationFlowChecker;

import app.settings.compose.SettingsMainFragmentComponent;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_SettingsMainFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after the fragment is detached and super.getContext() is null.
     */
    public boolean contextReady;
    /**
     * Declared volatile so a thread that passes the unlocked null check in generatedComponent sees
     * a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check catches a manager that another thread created while this one
                // waited for the lock, so at most one manager is ever stored.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextReady false the caller
        // gets null; with it true, the else branch returns the wrapper kept from the last attach,
        // since initContext does nothing once injectedContext is set.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.injectedContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        // AndroidX Fragment.onAttach(Context) forwards to onAttach(Activity) when an activity
        // hosts the fragment. The two calls below therefore normally find the wrapper already
        // built and injected already true, and do nothing.
        super.onAttach(context);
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
        // A wrapper left from an earlier attach must belong to the activity now attaching.
        // Otherwise checkState throws IllegalStateException rather than keep dependencies bound to
        // the old activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            SettingsMainFragmentComponent settingsMainFragmentComponent = (SettingsMainFragmentComponent)this.generatedComponent();
            // This cast throws ClassCastException unless the instance is a SettingsMainFragment,
            // so this base only works when extended by that class.
            SettingsMainFragment settingsMainFragment = (SettingsMainFragment)this;
            AppComponent appComponent = ((ApplicationComponent)settingsMainFragmentComponent).appComponent;
            SettingsDataManager settingsDataManager = (SettingsDataManager)appComponent.settingsDataManagerProvider.get();
            settingsMainFragment.premiumManager = (PremiumManager)appComponent.premiumManagerProvider.get();
            settingsMainFragment.analyticsFacade = (AnalyticsFacade)appComponent.analyticsFacadeProvider.get();
            settingsMainFragment.adsHolder = (AdsHolder)appComponent.adsHolderProvider.get();
            settingsMainFragment.navigator = (NotificationFlowChecker)appComponent.notificationFlowCheckerProvider.get();
            settingsMainFragment.settingsNavigator = (ZendeskSupportRepository)appComponent.zendeskSupportRepositoryProvider.get();
        }

    }
}
