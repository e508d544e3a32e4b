/*
 * Injects ThemesWithTypeFragment from the singleton component when the fragment attaches. onAttach
 * wraps the host context, and inject fetches the component through generatedComponent, reads the
 * analytics and settings providers, and stores the settings manager in the subclass field. The
 * wrapper is what getContext hands out, and onGetLayoutInflater clones the inflater around a new
 * one so inflated views resolve against this fragment's component. The lazily built holder, the
 * wrapper and the injected flag are shared by these methods, so their setup happens at most once
 * per instance.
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


import themesdi.ThemesWithTypeFragment_GeneratedInjector;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;

public abstract class Hilt_ThemesWithTypeFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    public boolean componentManagerNeedsReset;

    /**
     * Built on first demand in generatedComponent; volatile so threads past the unlocked check see
     * a complete object.
     */
    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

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
        // Example: before attach super.getContext() is null and componentManagerNeedsReset is
        // false, so this returns null rather than a wrapper.
        if (super.getContext() == null && !componentManagerNeedsReset) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context the wrapper was built from.
            componentManagerNeedsReset = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Calling super first gives super.getContext() a value before the wrapper is built from
        // it.
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper c = componentManager;
        // Fails if a wrapper from an earlier attach belongs to a different activity than this one.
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
        // The default factory is passed through DefaultViewModelFactories.getFragmentFactory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Because both onAttach overloads run on a normal attach, this flag turns the second
        // inject call into a no-op.
        if (!injected) {
            injected = true;
            ThemesWithTypeFragment_GeneratedInjector injector = ((ThemesWithTypeFragment_GeneratedInjector) generatedComponent());
            ThemesWithTypeFragment fragment = (ThemesWithTypeFragment) this;
            // Both providers below are read from the singleton component reached through the
            // FragmentComponentImpl cast.
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) injector).singletonComponent;
            AnalyticsFacade facade = (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get();
            fragment.settingsDataManager = (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
        }
    }
}
