package com.sytavex.evraria.features.gallery.presentation.fragment;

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

/**
 * Base class for GalleryFragment. It owns the fragment's component, its context wrapper and
 * one-time field injection.
 */
public abstract class Hilt_GalleryFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentManager;

    public boolean componentManagerNeedsReset;

    public volatile FragmentComponentManager componentHolder;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    // Created lazily on the first request, under the lock. Later calls skip the
                    // lock because the field is volatile.
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !componentManagerNeedsReset) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Built only once. The flag is computed from the same base context the wrapper wraps.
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
        super.onAttach(activity);
        FragmentContextWrapper c = componentManager;
        Preconditions.checkState(
                c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, so views inflated here get a context
        // tied to this fragment.
        return inflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is handed to DefaultViewModelFactories.getFragmentFactory rather
        // than returned directly.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Stops the second onAttach overload from injecting again. The flag is never reset.
        if (!injected) {
            injected = true;
            // The fragment component has no injector interface for GalleryFragment: its fields come
            // straight from the singleton component, as the other fragments' inline injection does.
            GalleryFragment fragment = (GalleryFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) generatedComponent()).singletonComponent;
            fragment.settingsDataManager = (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
            fragment.analyticsFacade = (AnalyticsFacade) singletonComponent.analyticsFacadeProvider.get();
        }
    }
}
