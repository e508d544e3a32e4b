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

import injector.UsageStatsFragmentComponent;

import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.premium.PremiumManager;

public abstract class Hilt_UsageStatsFragment extends Fragment implements b_2 {

    public m_2 componentContext;
    public boolean contextReady;
    public volatile i_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation guarded by componentLock; the volatile field makes the finished
        // manager visible to other threads, and at most one is built.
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
        // Null until attached, unless contextReady was already set; after that it is always the
        // wrapper.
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
        // Called from both onAttach overloads; the flag makes only the first call inject.
        if (!injected) {
            // Marked before resolving, so a failure below is not retried on reattach.
            injected = true;
            UsageStatsFragmentComponent c = (UsageStatsFragmentComponent) generatedComponent();
            // Throws ClassCastException if this is not a UsageStatsFragment subclass.
            UsageStatsFragment test = (UsageStatsFragment) this;
            AnalyticsFacade analyticsFacade = (AnalyticsFacade) ((ApplicationComponent)c).appComponent.analyticsFacadeProvider.get();
            test.analyticsFacade = analyticsFacade;
            // Resolved but not stored
            PremiumManager premiumManager = (PremiumManager) ((ApplicationComponent)c).appComponent.premiumManagerProvider.get();
        }
    }

    public final void ensureComponentContext() {
        // Created only on the first call; contextReady is not updated on later attaches.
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
        // Inflation goes through a clone that uses a new wrapper each time.
        return inflater.cloneInContext(
                new m_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Must be read before ensureComponentContext, which makes it non-null and would put a
        // first attach through the check too.
        m_2 wrapper = componentContext;
        G_2.t(
                wrapper == null || i_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        inject();
    }
}
