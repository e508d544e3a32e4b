/*
 * Base for the passcode-type selection fragment that lazily creates its injection component and
 * wraps the host context in a component-aware context. The wrapper is built once on attach by
 * injectIfNeeded and then returned by getContext, while onGetLayoutInflater wraps each inflater it
 * hands out. Both onAttach overloads call super first, build the wrapper, then run the injection
 * body, which only obtains the component, at most once.
 */
package com.torlelix.applocker.features.themes.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import themes.SelectPasscodeTypeFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SelectPasscodeTypeFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by injectIfNeeded and reused for every later getContext call.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Volatile pairs with the lock below so that the lazy creation in generatedComponent publishes
     * a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /** @return The generated Hilt component. */
    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps concurrent first calls from creating two
        // managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // Calls super.getContext directly; going through the override would re-enter this
            // method while the wrapper is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hands out the wrapped component context instead of the host context.
    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context even if a wrapper was
        // cached earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to the library helper, which returns a factory able to
        // build injected view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        // Guards against a second injection when both attach overloads fire.
        if (!injected) {
            injected = true;
            SelectPasscodeTypeFragmentComponent component =
                    (SelectPasscodeTypeFragmentComponent) generatedComponent();
            SelectPasscodeTypeFragment uiFragment = (SelectPasscodeTypeFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater resolve their context to the component wrapper
        // rather than the bare host.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.componentContext;
        // Passes when there is no wrapper yet or the wrapper's activity is this one; otherwise it
        // throws, so a fragment is never reused across activities with a stale wrapper.
        Preconditions.checkState(wrappedContext == null
                || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            SelectPasscodeTypeFragmentComponent component =
                    (SelectPasscodeTypeFragmentComponent) generatedComponent();
            SelectPasscodeTypeFragment uiFragment = (SelectPasscodeTypeFragment) this;
        }
    }
}
