package com.torlelix.applocker.features.themes.presentation.fragment;

import H7.a_2;

import settings.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c6.d;

import d6.h_2;
import d6.n_2;

import f6.b_2;

import themedata.ThemeDataManager;

import themes.ThemePreviewDialogFragmentComponent;

import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import u3.u_2;

/**
 * Base for ThemePreviewDialogFragment. inject() writes that subclass's themeDataManager and
 * settingsDataManager fields.
 */
public abstract class Hilt_ThemePreviewDialogFragment extends Fragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // Double-checked creation under componentManagerLock; the volatile field keeps the
        // unlocked read correct.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new h_2(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * Only the first call builds the context and reads the flag; later calls return at once.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = new n_2(super.getContext(), this);
            disableGetContextFix = u_2.n0(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // Unattached without the flag, this returns null like a plain Fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    /**
     * Shared by both onAttach overloads. The flag limits injection to one run, and because attach
     * precedes onCreate, both fields are set before onCreate.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            ThemePreviewDialogFragmentComponent component =
                    (ThemePreviewDialogFragmentComponent) c();
            ThemePreviewDialogFragment uiFragment = (ThemePreviewDialogFragment) this;
            SingletonComponentImpl singletonComponent =
                    ((FragmentComponentImpl) component).singletonComponent;
            uiFragment.themeDataManager =
                    (ThemeDataManager) singletonComponent.themeDataManagerProvider.get();
            uiFragment.settingsDataManager =
                    (SettingsDataManager) singletonComponent.settingsDataManagerProvider.get();
        }
    }

    /**
     * Every call wraps the framework inflater in a fresh n_2.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // Passes when nothing is wrapped yet or the activity is unchanged; reattach to another
        // activity is refused.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }
}
