package com.torlelix.applocker.features.themes.presentation.fragment;

import H7.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import c6.d;

import d6.h_2;
import d6.n_2;

import f6.b_2;

import themes.SolidColorDialogComponent;

import u3.u_2;

/**
 * Dialog base for SolidColorDialog. Injection casts this to SolidColorDialog, so any other
 * subclass fails at attach.
 */
public abstract class Hilt_SolidColorDialog extends DialogFragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // The volatile field plus the lock make sure exactly one h_2 exists, even under concurrent
        // first calls.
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
     * Idempotent: the context and disableGetContextFix are computed from the host only on the
     * first call.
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
        // With no host and the flag off, this yields null rather than building a wrapper around
        // null.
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
        // Shared guard for both onAttach overloads, so the component is fetched once per instance.
        if (!injected) {
            injected = true;
            SolidColorDialogComponent component =
                    (SolidColorDialogComponent) c();
            SolidColorDialog uiFragment = (SolidColorDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Not cached: a new n_2 is made per call, built from the framework inflater.
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // Holds on first attach or on reattach to the same activity; a change of activity triggers
        // the retained-fragment message.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SolidColorDialogComponent component =
                    (SolidColorDialogComponent) c();
            SolidColorDialog uiFragment = (SolidColorDialog) this;
        }
    }
}
