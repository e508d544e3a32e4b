/*
 * Hooks the create-theme fragment into Hilt. When attached, it wraps the base context once in a
 * FragmentContextWrapper and runs inject, which reaches the AppComponent through the fragment
 * component and sets the analytics and ads fields of CreateThemeFragment. getContext and
 * onGetLayoutInflater expose the wrapper, and the component manager behind generatedComponent is
 * created once, on first request.
 */
package com.jallania.applockpro.features.themes.presentation.fragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.injection.ApplicationComponent;
import injection.AppComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import app.theme.callbacks.CreateThemeFragmentComponent;

import tr.com.sytavex.common.ads.common.AdsHolder;
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_CreateThemeFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper injectedContext;
    /**
     * Stays false until initContext reads FragmentGetContextFix. It decides whether getContext may
     * return the kept wrapper once the base context is gone.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before the fields are assigned, so later onAttach calls skip injection.
     */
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
        // Returns null only when there is no base context and contextReady is false. In every
        // other case initContext runs first; contextReady can only be true after a wrapper was
        // built, so the value returned below is never null.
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
            // Built only once, and later attaches reuse this wrapper. That is why
            // onAttach(Activity) checks that the wrapper's activity still matches.
            this.injectedContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        // Usually super.onAttach(context) has already routed through onAttach(Activity). The next
        // two calls are then no-ops, guarded by the existing wrapper and the injected flag.
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater returned is a clone bound to a new wrapper, so the views it inflates carry
        // this fragment's context.
        return layoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.injectedContext;
        // Throws IllegalStateException when the fragment, still holding a wrapper, is attached to
        // a different activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CreateThemeFragmentComponent createThemeFragmentComponent = (CreateThemeFragmentComponent)this.generatedComponent();
            CreateThemeFragment createThemeFragment = (CreateThemeFragment)this;
            AppComponent appComponent = ((ApplicationComponent)createThemeFragmentComponent).appComponent;
            createThemeFragment.analyticsFacade = (AnalyticsFacade)appComponent.analyticsFacadeProvider.get();
            createThemeFragment.adsHolder = (AdsHolder)appComponent.adsHolderProvider.get();
        }

    }
}
