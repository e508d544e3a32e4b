package com.jallania.applockpro.features.app_usage.presentation.fragment;

import Th.i_2;
import Th.m_2;

import app.injection.ApplicationComponent;

import Vh.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.d_2;

import com.moloco.sdk.internal.publisher.G_2;

import app.util2.a_2;

import injector.SingleNetworkStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;

public abstract class Hilt_SingleNetworkStatsFragment extends Fragment implements b_2 {

    public m_2 componentContext;
    public boolean contextReady;
    public volatile i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new i_2(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.f0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Both onAttach overloads reach this, so the flag keeps injection to a single run.
        if (!injected) {
            // Set first, so an exception below leaves the fragment marked injected and it is not
            // retried.
            injected = true;
            SingleNetworkStatsFragmentComponent c = (SingleNetworkStatsFragmentComponent) generatedComponent();
            // Throws ClassCastException unless the concrete subclass is
            // SingleNetworkStatsFragment.
            SingleNetworkStatsFragment test = (SingleNetworkStatsFragment) this;
            AnalyticsFacade analyticsFacade = (AnalyticsFacade) ((ApplicationComponent)c).appComponent.analyticsFacadeProvider.get();
            test.analyticsFacade = analyticsFacade;
        }
    }

    public final void ensureComponentContext() {
        // Built once; contextReady keeps the value from that first call.
        if (componentContext == null) {
            componentContext = new m_2(super.getContext(), this);
            contextReady = d_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(
            Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater handed out is cloned around a new wrapper.
        return inflater.cloneInContext(
                new m_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before ensureComponentContext runs, since afterwards it is never null and the
        // first attach would also be compared.
        m_2 wrapper = componentContext;
        G_2.t(
                wrapper == null || i_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
