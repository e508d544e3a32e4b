/*
 * Hilt base for a Fragment that receives no injected fields. The first onAttach overload to run
 * wraps the host context, builds the fragment's component through the double-checked
 * generatedComponent, and checks the component and fragment types once. Later attach calls reuse
 * the wrapper and skip the block because of the injected flag. getContext, the cloned inflater and
 * the view-model factory expose the component to views and view models created afterwards.
 */
package com.jallania.applockpro.features.settings_compose.ui.change_recovery_keyword;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import recovery.ChangeRecoveryKeywordFragment_GeneratedInjector;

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


public abstract class Hilt_ChangeRecoveryKeywordFragment extends Fragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    /**
     * Created lazily under componentLock; volatile so threads that skip the lock still see the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Set together with the wrapper and never cleared here, so it decides getContext's behavior
     * after detach.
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
        // Outside attach, null comes back unless hasContextWrapper is true, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Lets Hilt-annotated view models be built from this fragment's component, with other view
        // models going to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            // Takes the base context from super, because this class's getContext would call back
            // into ensureContextWrapper.
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Set first, so the other overload, when run for the same attach, skips this block.
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ChangeRecoveryKeywordFragment_GeneratedInjector injector = (ChangeRecoveryKeywordFragment_GeneratedInjector) this.generatedComponent();
            // Throws ClassCastException during attach if the concrete class is not
            // ChangeRecoveryKeywordFragment.
            ChangeRecoveryKeywordFragment fragment = (ChangeRecoveryKeywordFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own new wrapper rather than the cached one, so inflated views can
        // reach this fragment's component.
        return inflater.cloneInContext((Context)((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity, so a retained
        // fragment moved to a new activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so a wrapper is only created when the check has passed and none
        // exists yet.
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            ChangeRecoveryKeywordFragment_GeneratedInjector injector = (ChangeRecoveryKeywordFragment_GeneratedInjector) this.generatedComponent();
            ChangeRecoveryKeywordFragment fragment = (ChangeRecoveryKeywordFragment) this;
        }
    }
}
