/*
 * Injects ThemePreviewDialogFragment by copying five objects from the singleton component into its
 * fields when the fragment attaches. onAttach builds a context wrapper from the host context, and
 * inject then obtains the component through generatedComponent and reads its providers. getContext
 * hands out that wrapper, and onGetLayoutInflater makes a fresh one, so the fragment and its views
 * see the same component. The injected flag makes repeated attach calls inject only once.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;

import app.secure.ThemeDataManager;


import themesdi.ThemePreviewDialogFragment_GeneratedInjector;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_ThemePreviewDialogFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    public boolean componentManagerNeedsReset;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops two racing threads from each creating a manager.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix flag is set; before the first attach the flag
        // is still false, so callers get null.
        if (super.getContext() == null && !componentManagerNeedsReset) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentManagerNeedsReset = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so super.getContext() is non-null when ensureComponentManager builds
        // the wrapper from it.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        // Fragment.onAttach(Context) calls this overload from its super call, so on a first attach
        // this path injects first and the steps after super.onAttach(context) find the work
        // already done.
        super.onAttach(activity);
        FragmentContextWrapper c = componentManager;
        // An existing wrapper must belong to this activity; attaching one instance to a second
        // activity fails the check.
        Preconditions.checkState(
                c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            // Set before the providers are read, so any second call returns without touching them.
            injected = true;
            ThemePreviewDialogFragment_GeneratedInjector injector = ((ThemePreviewDialogFragment_GeneratedInjector) generatedComponent());
            ThemePreviewDialogFragment fragment = (ThemePreviewDialogFragment) this;
            // The cast to FragmentComponentImpl reaches its singleton component, whose providers
            // supply all five fields.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.themeDataManager = (ThemeDataManager) singletonComponent.themeDataManagerProvider.get();
            fragment.settingsDataManager = (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
            fragment.analyticsFacade = (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get();
            fragment.adsHolder = (AdsHolder) singletonComponent.adsHolderProvider.get();
            fragment.premiumManager = (PremiumManager) singletonComponent.premiumManagerProvider.get();
        }
    }
}
