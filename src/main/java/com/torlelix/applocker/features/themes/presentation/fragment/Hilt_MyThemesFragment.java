/*
 * Base for the themes fragment that builds and hands out its dependency-injection component and
 * context. generatedComponent creates one FragmentComponentManager per instance on first use.
 * injectIfNeeded wraps the host context once, and getContext, onGetLayoutInflater and both
 * onAttach overloads rely on that wrapper. Each attach calls super.onAttach first so the host
 * context exists, and the injected flag limits the injection body to one run per instance.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import settings.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import themes.MyThemesFragmentComponent;

import di.FragmentComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MyThemesFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built on the first attach and then reused; the shown code
     * never clears it.
     */
    public ContextWrapper componentContext;
    /**
     * Read once, together with the wrapper; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a manager published inside the lock is seen fully built by threads that
     * skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids locking once the manager is set, and
        // the locked recheck stops two threads from each building one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Uses super.getContext because the overridden getContext calls back into this method.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a null host context returns null
        // instead of a wrapper around null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be built through the component, passing
        // the plain factory along.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Both onAttach overloads can run for one attach; the flag lets only the first one inject.
        if (!injected) {
            injected = true;
            MyThemesFragmentComponent component =
                    (MyThemesFragmentComponent) generatedComponent();
            MyThemesFragment uiFragment = (MyThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh wrapper around the inflater, so views inflated here see the
        // component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // A fragment reattached to another activity would keep a wrapper around the old one,
        // because injectIfNeeded never replaces a non-null wrapper; this check throws
        // IllegalStateException instead.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            MyThemesFragmentComponent component =
                    (MyThemesFragmentComponent) generatedComponent();
            MyThemesFragment uiFragment = (MyThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }
}
