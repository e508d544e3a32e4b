/*
 * Injects DesignFragment at attach time, giving it a ThemeDataManager as designDataSource and a
 * SettingsDataManager from the singleton component. onAttach wraps the host context first and then
 * lets inject resolve the component via generatedComponent. onGetLayoutInflater clones the
 * inflater around a fresh wrapper so inflated views reach the same component. The component holder
 * is created once under componentLock, and the injected flag stops later attach calls from
 * injecting again.
 */
package com.jallania.applockpro.features.themes_compose.ui.design;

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


import designdi.DesignFragment_GeneratedInjector;

import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public abstract class Hilt_DesignFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    /**
     * Decides whether getContext may still return the wrapper once the base context is gone.
     */
    public boolean componentManagerNeedsReset;

    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller under componentLock creates the manager.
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
        // With the flag set, a detached fragment still gets the wrapper from getContext.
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
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        // Runs inside super.onAttach(context) on a normal attach, so the wrapper and injection are
        // set up here first.
        super.onAttach(activity);
        FragmentContextWrapper c = componentManager;
        // Stops one instance from being attached to a second activity while holding a wrapper for
        // the first.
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
        // The framework factory is given to getFragmentFactory, which returns the factory actually
        // used.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            DesignFragment_GeneratedInjector injector = ((DesignFragment_GeneratedInjector) generatedComponent());
            DesignFragment fragment = (DesignFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            // The ThemeDataManager instance goes into the field designDataSource.
            fragment.designDataSource = (ThemeDataManager) singletonComponent.themeDataManagerProvider.get();
            fragment.settingsDataManager = (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
        }
    }
}
