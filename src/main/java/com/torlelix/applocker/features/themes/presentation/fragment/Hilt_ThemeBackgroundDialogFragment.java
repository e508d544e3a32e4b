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

import themes.ThemeBackgroundDialogFragmentComponent;

import u3.u_2;

/**
 * Dialog base for ThemeBackgroundDialogFragment. The casts during injection fail if another
 * subclass or component type is used.
 */
public abstract class Hilt_ThemeBackgroundDialogFragment extends DialogFragment implements b_2 {
    public n_2 componentContext;
    public boolean disableGetContextFix;
    public volatile h_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object c() {
        // The second null check inside the lock stops two racing threads from each building an
        // h_2. The volatile field publishes it safely.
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
     * Only the first call sets componentContext and the flag. Later calls keep those values even
     * if the host changes.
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
        // Before attach, null comes back unless disableGetContextFix was set on an earlier attach.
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
        // The injected flag makes this block run once, whichever onAttach overload arrives first.
        if (!injected) {
            injected = true;
            ThemeBackgroundDialogFragmentComponent component =
                    (ThemeBackgroundDialogFragmentComponent) c();
            ThemeBackgroundDialogFragment uiFragment = (ThemeBackgroundDialogFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new n_2 is built for each inflater request, separate from the cached componentContext.
        return inflater.cloneInContext(
                new n_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        n_2 wrappedContext = this.componentContext;
        // No context yet, or the same activity as before, passes. A different activity is rejected
        // with the retained-fragment message.
        a_2.j(wrappedContext == null
                || h_2.b(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ThemeBackgroundDialogFragmentComponent component =
                    (ThemeBackgroundDialogFragmentComponent) c();
            ThemeBackgroundDialogFragment uiFragment = (ThemeBackgroundDialogFragment) this;
        }
    }
}
