/*
 * Base for the themes-by-type fragment that lazily builds its injection component and wraps the
 * host context so it resolves through that component. injectIfNeeded creates the wrapper on first
 * attach, after which getContext returns it, and onGetLayoutInflater wraps each inflater it
 * returns. Both onAttach overloads call super first and then run the injection body once, guarded
 * by the injected flag; the body only obtains the component.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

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

import themes.ThemesWithTypeFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ThemesWithTypeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper created during the first attach; later attaches reuse it.
     */
    public ContextWrapper componentContext;
    /**
     * Library flag sampled at wrapper creation; it controls whether getContext returns null while
     * detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // Fast path without the lock once set; the inner check handles two threads racing on the
        // first call.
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
        if (componentContext == null) {
            // Uses the superclass getContext because the override depends on this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // A null host context with the fix enabled yields null, as a detached fragment should.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped by the library helper for injected view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Ensures only one injection even though both attach overloads may run.
        if (!injected) {
            injected = true;
            ThemesWithTypeFragmentComponent component =
                    (ThemesWithTypeFragmentComponent) generatedComponent();
            ThemesWithTypeFragment uiFragment = (ThemesWithTypeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a component wrapper, so inflated views see the component context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Throws IllegalStateException when an existing wrapper points to a different activity
        // than the one now attaching.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemesWithTypeFragmentComponent component =
                    (ThemesWithTypeFragmentComponent) generatedComponent();
            ThemesWithTypeFragment uiFragment = (ThemesWithTypeFragment) this;
        }
    }
}
