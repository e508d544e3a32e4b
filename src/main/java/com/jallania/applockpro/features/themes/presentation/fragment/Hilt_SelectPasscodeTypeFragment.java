/*
 * Binds the select-passcode-type fragment to Hilt. The first attach wraps the base context in a
 * FragmentContextWrapper and runs inject, which goes through the fragment component to the
 * AppComponent and sets the analyticsFacade field of SelectPasscodeTypeFragment. getContext and
 * the layout inflater expose that wrapper, and generatedComponent creates the component manager
 * once under componentLock.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import app.theme.callbacks.SelectPasscodeTypeFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_SelectPasscodeTypeFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    public boolean contextReady;
    /**
     * Declared volatile, so a manager published by one thread is seen complete by the unlocked
     * read in another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager with double-checked locking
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
    public final Context getContext() {
        // Returns null before the first attach. After detach, whether it returns null or the saved
        // wrapper depends on contextReady.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.initContext();
            return this.injectedContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (this.injectedContext == null) {
            // The wrapper is built from super.getContext(), which must be non-null here. Both
            // onAttach overloads call this only after their super call.
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        // Runs after initContext, so the context wrapper already exists when injection happens.
        // Both methods do nothing on repeat calls.
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is created on each call, binding inflated views to this fragment's
        // component.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // checkState throws IllegalStateException if a kept wrapper points at a different activity
        // than the one attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to this fragment's component type, then to
            // ApplicationComponent on the next line to reach appComponent. A type mismatch at
            // either step throws ClassCastException.
            SelectPasscodeTypeFragmentComponent selectPasscodeTypeFragmentComponent = (SelectPasscodeTypeFragmentComponent)this.generatedComponent();
            ((SelectPasscodeTypeFragment)this).analyticsFacade = (AnalyticsFacade)((ApplicationComponent)selectPasscodeTypeFragmentComponent).appComponent.analyticsFacadeProvider.get();
        }

    }
}
