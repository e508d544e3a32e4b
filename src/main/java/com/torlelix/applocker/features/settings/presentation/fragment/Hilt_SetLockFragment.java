/*
 * Base class for a settings fragment that supplies its dependency-injection component and fills
 * SetLockFragment's fields. A component manager is created lazily under a lock, and the fragment's
 * context and layout inflater are replaced with wrappers so code running on that context can reach
 * the component. On attach the context wrapper is built once, then the injector copies two values
 * from the singleton component into the subclass. getDefaultViewModelProviderFactory wraps the
 * default factory so view models are created through the component.
 */
package com.torlelix.applocker.features.settings.presentation.fragment;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import b2.SetLockFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import t1.ActivityComponentImpl;
import t1.SingletonComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SetLockFragment extends Fragment implements GeneratedComponentManager<Object> {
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
        // Checked once without the lock for speed and again inside it, so two threads racing here
        // still create only one manager.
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
        // Runs its body only once; later calls keep the first wrapper and flag even if the
        // fragment is reattached.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            useContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Set before the work, so a second onAttach call, from either overload, skips the
        // injection.
        if (!injected) {
            injected = true;
            SetLockFragment_GeneratedInjector injector = ((SetLockFragment_GeneratedInjector) generatedComponent());
            SetLockFragment fragment = (SetLockFragment) this;
            // Both fields come from the singleton component's providers; pinListener receives the
            // value of themeDataManager.
            SingletonComponentImpl singletonComponent = ((ActivityComponentImpl) injector).singletonComponent;
            fragment.settingsDataManager = singletonComponent.settingsDataManager.get();
            fragment.pinListener = singletonComponent.themeDataManager.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no host context and the fallback flag is false;
        // otherwise the wrapper is created if needed and returned.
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
        // The cloned inflater carries a wrapper around the fragment's context, so views inflated
        // through it see the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentManager;
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // so reattaching this instance to a new activity fails here.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        initComponentManager();
        injectOnce();
    }
}
