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

import themes.ThemesFragmentComponent;

import di.FragmentComponentImpl;

import u3.u_2;

/**
 * Base for ThemesFragment. The cast to ThemesFragment during injection restricts which class may
 * extend this.
 */
public abstract class Hilt_ThemesFragment extends Fragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // The volatile read avoids locking once the manager exists. The lock makes sure that only
        // one h_2 is ever assigned.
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
     * The body runs once; componentContext and disableGetContextFix stay tied to the first host
     * context.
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
        // Returns null before attach unless the flag is set, instead of wrapping a missing host.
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
        // Guarded by injected, so the component is resolved only once although both onAttach
        // overloads call here.
        if (!injected) {
            injected = true;
            ThemesFragmentComponent component =
                    (ThemesFragmentComponent) c();
            ThemesFragment uiFragment = (ThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gets a new n_2 per call rather than componentContext.
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // True on first attach or when reattached to the same activity. A different activity hits
        // the retained-fragment message.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemesFragmentComponent component =
                    (ThemesFragmentComponent) c();
            ThemesFragment uiFragment = (ThemesFragment) this;
            // The dependency is resolved from the provider but not kept by the fragment.
            SettingsDataManager settingsDataManager = (SettingsDataManager)
                    ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
        }
    }
}
