package com.torlelix.applocker.features.themes.presentation.fragment;

import H7.a_2;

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

import themes.ThemesWithTypeFragmentComponent;

import u3.u_2;

/**
 * Base for ThemesWithTypeFragment. Injection casts to that type and to its component, so a
 * mismatch throws at attach.
 */
public abstract class Hilt_ThemesWithTypeFragment extends Fragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // Double-checked locking keeps h_2 to a single instance; the field must stay volatile for
        // the unlocked check.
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
     * Only the first call sets componentContext and the flag; repeat attaches leave both as they
     * are.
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
        // Before attach, null comes back unless disableGetContextFix is set.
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
        // Guarded so that only the first of the two onAttach overloads performs injection; no
        // fields are assigned.
        if (!injected) {
            injected = true;
            ThemesWithTypeFragmentComponent component =
                    (ThemesWithTypeFragmentComponent) c();
            ThemesWithTypeFragment uiFragment = (ThemesWithTypeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh n_2 is made per inflater request.
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // Accepts the first attach or the same activity again, and rejects any other activity.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemesWithTypeFragmentComponent component =
                    (ThemesWithTypeFragmentComponent) c();
            ThemesWithTypeFragment uiFragment = (ThemesWithTypeFragment) this;
        }
    }
}
