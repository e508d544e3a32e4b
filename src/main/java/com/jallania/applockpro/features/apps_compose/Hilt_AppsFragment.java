/*
 * Ties a fragment to a Hilt fragment component during attach and routes its context, inflater and
 * ViewModel factory through that component. generatedComponent builds the FragmentComponentManager
 * on first use. ensureComponentContext creates the wrapped context that getContext and
 * onGetLayoutInflater rely on. Both onAttach overloads create the wrapper and then run a once-only
 * injection block guarded by the injected flag. No fields are assigned, so attaching mainly forces
 * the component to be built and type-checked.
 */
package com.jallania.applockpro.features.apps_compose;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import initializers.AppsFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


public abstract class Hilt_AppsFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper componentContext;
    /**
     * Declared volatile so that the unsynchronized read in generatedComponent sees a completely
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean contextReady;

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on later calls, and the second, inside componentLock,
        // prevents two racing threads from each creating a manager.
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
        // Keeps the Fragment rule that getContext is null while unattached, unless contextReady
        // was set when the wrapper was first built.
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
            // Created only on the first call; the first host's context stays wrapped for the
            // fragment's lifetime.
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads carry this block, and the flag limits it to a single run per
        // fragment instance.
        if (!injected) {
            injected = true;
            // Calling generatedComponent here builds the fragment component during attach, and the
            // cast throws ClassCastException if the component has the wrong type.
            AppsFragmentComponent generatedInjector = (AppsFragmentComponent) this.generatedComponent();
            AppsFragment fragment = (AppsFragment) this;
            // AppsFragment has no injected members; only the component is checked.
            generatedInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // An existing wrapper whose activity differs from the new one makes checkState throw, so
        // the fragment cannot move between activities.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // This is the same once-only block as in the Context overload, and whichever overload runs
        // first does the work.
        if (!injected) {
            injected = true;
            AppsFragmentComponent generatedInjector = (AppsFragmentComponent) this.generatedComponent();
            AppsFragment fragment = (AppsFragment) this;
            generatedInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component-backed wrapper, so views inflated here can reach
        // the fragment component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
