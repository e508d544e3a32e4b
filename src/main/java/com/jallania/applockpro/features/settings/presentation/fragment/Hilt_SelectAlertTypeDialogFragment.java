/*
 * Hilt base for a dialog fragment. Either onAttach overload first wraps the host context, then
 * runs inject. Inject lazily creates the fragment's component through generatedComponent and fills
 * the subclass's analyticsFacade. After that, getContext, the layout inflater and the view-model
 * factory hand out Hilt-aware versions tied to that same component.
 */
package com.jallania.applockpro.features.settings.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.settings.listeners.SelectAlertTypeDialogFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_SelectAlertTypeDialogFragment extends DialogFragment implements GeneratedComponentManager {

    public FragmentContextWrapper contextWrapper;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public boolean hasContextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check stops a waiting thread from replacing a manager that is already built.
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
        // Without a base context (before attach or after detach), null comes back unless the flag
        // check stored in hasContextWrapper was true, in which case the old wrapper is kept.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }

        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the lookup, so the second attach overload or a repeated attach never
            // assigns the field again.
            this.injected = true;
            // Assumes the component is also an ApplicationComponent and that this object is a
            // SelectAlertTypeDialogFragment; otherwise a cast throws ClassCastException during
            // attach.
            SelectAlertTypeDialogFragment_GeneratedInjector injector = (SelectAlertTypeDialogFragment_GeneratedInjector) this.generatedComponent();
            ((SelectAlertTypeDialogFragment) this).analyticsFacade = (AnalyticsFacade) ((ApplicationComponent) injector).appComponent.analyticsFacadeProvider.get();
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read only on the pass that creates the wrapper, so getContext's null rule stays
            // fixed for this instance from then on.
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made for each inflater, separate from the cached contextWrapper, so
        // views inflated here can look up this fragment's component through their context.
        return inflater.cloneInContext((Context)((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        // Fails when a later attach arrives with a different activity than the one the existing
        // wrapper was built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }
}
