/*
 * Hilt base for a Fragment with nothing to field-inject. Attaching still wraps the host context
 * and forces the fragment's component to be built through generatedComponent. The injection block
 * is written inline in both onAttach overloads instead of in a shared inject method, and the
 * injected flag lets only the first of them reach the component. The context, inflater and
 * view-model factory are replaced with Hilt-aware versions, so views and view models can still
 * draw on the component.
 */
package com.jallania.applockpro.features.settings_compose.ui.biometric;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import biometric.BiometricScreenFragment_GeneratedInjector;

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


public abstract class Hilt_BiometricScreenFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Null until the first generatedComponent call, which comes from the first attach unless other
     * code calls it earlier.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * True only if the get-context-fix check returned true when the wrapper was made; getContext
     * then keeps returning the wrapper after detach.
     */
    public boolean hasContextWrapper;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hilt's factory serves the view models it knows from the component and passes the rest to
        // the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads the base context directly, because the overridden getContext would call back
            // into this method.
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only on the pass that creates the wrapper, so the result is fixed once
            // attach has run.
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Whichever overload runs first does the lookup; the other finds the flag set and skips
        // it.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            BiometricScreenFragment_GeneratedInjector injector = (BiometricScreenFragment_GeneratedInjector) this.generatedComponent();
            // Throws ClassCastException if the concrete class is not BiometricScreenFragment.
            BiometricScreenFragment fragment = (BiometricScreenFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper for each inflater lets inflated views see this fragment's component.
        return inflater.cloneInContext((Context)((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity than the one the existing wrapper was built
        // for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            BiometricScreenFragment_GeneratedInjector injector = (BiometricScreenFragment_GeneratedInjector) this.generatedComponent();
            BiometricScreenFragment fragment = (BiometricScreenFragment) this;
        }
    }
}
