/*
 * Injects ToolsFragment with settings, analytics and premium managers taken from the singleton
 * component when the fragment attaches. Attach builds a FragmentContextWrapper over the host
 * context and then runs inject, which fetches the component through generatedComponent and assigns
 * three fields in the subclass. getContext hands out that wrapper, and onGetLayoutInflater makes a
 * new one, so code and views in this fragment reach the same component. Creation of the holder and
 * of the wrapper, and injection itself, each happen once per instance.
 */
package com.jallania.applockpro.features.tools_compose;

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


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

import toolsdi.ToolsFragment_GeneratedInjector;

public abstract class Hilt_ToolsFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    public boolean componentManagerNeedsReset;

    public volatile FragmentComponentManager componentHolder;

    /**
     * Guards only the first creation of componentHolder; later reads skip it.
     */
    public final Object componentLock = new Object();

    /**
     * Shared by both onAttach overloads so the providers are read only on the first call.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Example: a fragment not yet attached gets null here, because the base context is null
        // and the flag is still false.
        if (super.getContext() == null && !componentManagerNeedsReset) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Built from the host context, so onAttach must call super before reaching here.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentManagerNeedsReset = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper c = componentManager;
        // c is null on the first attach, so the activity comparison only matters for a repeated
        // attach.
        Preconditions.checkState(
                c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflater clones carry a fragment-bound wrapper so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ToolsFragment_GeneratedInjector injector = ((ToolsFragment_GeneratedInjector) generatedComponent());
            ToolsFragment fragment = (ToolsFragment) this;
            // The injector is cast to FragmentComponentImpl to reach singletonComponent, and the
            // three fields below are set in this order.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            fragment.settingsDataManager = (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
            fragment.analyticsFacade = (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get();
            fragment.premiumManager = (PremiumManager) singletonComponent.premiumManagerProvider.get();
        }
    }
}
