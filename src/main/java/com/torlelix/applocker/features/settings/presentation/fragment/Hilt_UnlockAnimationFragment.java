/*
 * Base class for the unlock-animation settings fragment that supplies its dependency-injection
 * component and fills UnlockAnimationFragment's settingsDataManager. A component manager is
 * created lazily under a lock, and the fragment's context and layout inflater are swapped for
 * wrappers so code using them can reach the component. Either onAttach overload builds the context
 * wrapper once and then injects once. getDefaultViewModelProviderFactory wraps the default factory
 * so view models are built through the component.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import b2.UnlockAnimationFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import t1.ActivityComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UnlockAnimationFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean useContextFallback = false;

    @Override
    public final Object generatedComponent() {
        // Checked without the lock, then again inside it, so concurrent first calls still create
        // one manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initComponentManager() {
        // Runs its body only once; the wrapper and flag from the first call stay in place for the
        // fragment's lifetime.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Set first so that a repeated attach, through either overload, does not inject a second
        // time.
        if (!injected) {
            injected = true;
            UnlockAnimationFragment_GeneratedInjector injector = ((UnlockAnimationFragment_GeneratedInjector) generatedComponent());
            ((UnlockAnimationFragment) this).settingsDataManager = ((ActivityComponentImpl) injector).singletonComponent.settingsDataManager.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and the fallback flag is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !useContextFallback) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapper, so views inflated through this inflater can reach the
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // Throws IllegalStateException when the existing wrapper belongs to a different activity,
        // so the same instance cannot move between activities.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initComponentManager();
        injectOnce();
    }
}
