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

import themes.SelectPasscodeTypeFragmentComponent;

import u3.u_2;

/**
 * Base for SelectPasscodeTypeFragment. The casts during injection throw ClassCastException if the
 * subclass or component type differs.
 */
public abstract class Hilt_SelectPasscodeTypeFragment extends Fragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // Double-checked creation: the volatile field makes the fast path see a fully built h_2,
        // and the lock builds at most one.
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
     * Only the first call does any work, so later attaches keep the context and flag made from the
     * first host.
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
        // Returns null before attach unless the flag was set, matching plain Fragment behaviour.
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
        // Guarded so that injection happens once across both onAttach overloads. Here it only
        // resolves and casts; no fields are assigned.
        if (!injected) {
            injected = true;
            SelectPasscodeTypeFragmentComponent component =
                    (SelectPasscodeTypeFragmentComponent) c();
            SelectPasscodeTypeFragment uiFragment = (SelectPasscodeTypeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request gets a fresh n_2, separate from componentContext.
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // The check is true on first attach or when the same activity is seen again; a different
        // activity fails it.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SelectPasscodeTypeFragmentComponent component =
                    (SelectPasscodeTypeFragmentComponent) c();
            SelectPasscodeTypeFragment uiFragment = (SelectPasscodeTypeFragment) this;
        }
    }
}
