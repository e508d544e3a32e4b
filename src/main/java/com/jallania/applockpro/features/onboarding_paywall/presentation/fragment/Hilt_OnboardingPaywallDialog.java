/*
 * Base DialogFragment for OnboardingPaywallDialog that gives it a Hilt fragment component and
 * fills its premium, purchase and analytics fields. Whichever onAttach overload runs first calls
 * ensureContextWrapper and then inject. The wrapper is built once from the host context, and the
 * injected flag stops inject from doing its work a second time. getContext and onGetLayoutInflater
 * hand out FragmentContextWrapper instances, so lookups and inflated views see this fragment's
 * component. The FragmentComponentManager behind generatedComponent is built lazily under
 * componentLock.
 */
package com.jallania.applockpro.features.onboarding_paywall.presentation.fragment;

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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.Preconditions;


import tr.com.sytavex.common.analytics.provider.AnalyticsFacade;
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager;
import tr.com.sytavex.common.premium.PremiumManager;

import onboarding.OnboardingPaywallDialogComponent;

import purchase.PurchaseManager;

public abstract class Hilt_OnboardingPaywallDialog extends DialogFragment implements GeneratedComponentManager {
    /**
     * Null until the first ensureContextWrapper call, then kept for the fragment's life;
     * onAttach(Activity) checks the wrapper's activity against a new host.
     */
    public FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Read and set only by inject, so both onAttach overloads can call inject without assigning
     * the fields twice.
     */
    public boolean injected = false;
    /**
     * Set alongside the wrapper from FragmentGetContextFix; when true, getContext keeps returning
     * the old wrapper even after super.getContext() becomes null.
     */
    public boolean isDefaultContext;

    /**
     * Casts this to OnboardingPaywallDialog and the component to ApplicationComponent, so any
     * other subclass or component type fails here with ClassCastException.
     */
    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before any lookup, so a later call returns at once even if this pass
        // throws part way.
        this.injected = true;
        OnboardingPaywallDialogComponent component = (OnboardingPaywallDialogComponent) generatedComponent();
        OnboardingPaywallDialog dialog = (OnboardingPaywallDialog) this;
        // Each field is read from a provider on the application-level AppComponent, reached
        // through the fragment component.
        AppComponent appComponent = ((ApplicationComponent) component).appComponent;
        SettingsDataManager settingsDataManager = (SettingsDataManager) appComponent.settingsDataManagerProvider.get();
        dialog.premiumManager = (PremiumManager) appComponent.premiumManagerProvider.get();
        dialog.purchaseManager = (PurchaseManager) appComponent.purchaseManagerProvider.get();
        dialog.analyticsFacade = (AnalyticsFacade) appComponent.analyticsFacadeProvider.get();
    }

    /**
     * Must run after super.onAttach, because it reads super.getContext(). The null check means the
     * wrapper and isDefaultContext are computed together, only on the first call.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isDefaultContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        // One FragmentComponentManager is created per fragment under the lock. The volatile read lets calls after
        // creation skip the lock.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when the fragment has no base context and the flag is false. Example:
        // after detaching with isDefaultContext true, this test fails and the wrapper made earlier
        // is returned.
        if (super.getContext() == null && !this.isDefaultContext) {
            return null;
        }
        // This branch can still build the wrapper lazily if getContext is called before any
        // onAttach.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so every ViewModel created with this fragment's default factory goes through
        // Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach comes first so super.getContext() is set before ensureContextWrapper
        // wraps it, and inject then runs with the wrapper in place.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater from super in a new FragmentContextWrapper before cloning.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before ensureContextWrapper, so the check below compares against the
        // wrapper from an earlier attach, not a new one.
        FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet, or when FragmentComponentManager.b of the existing
        // wrapper is this same activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
