/*
 * Hilt base for a full-screen activity: it lazily builds one ActivityComponentManager, registers
 * an ActivityInjector when constructed, and routes default ViewModel creation through Hilt's
 * activity factory. onCreate takes the SavedStateHandleHolder from the component manager and
 * onDestroy clears it, tying the holder to the activity's lifetime.
 */
package com.jallania.applockpro.features.onboarding_revamp;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.dranenia.ActivityInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jallania.applockpro.core.presentation.activity.FullScreenActivity;

public abstract class Hilt_OnboardingRevampActivity extends FullScreenActivity implements GeneratedComponentManager {
    /**
     * Stays null until onCreate assigns it; onDestroy checks for null because onCreate skips the
     * assignment for applications that are not GeneratedComponentManager.
     */
    public SavedStateHandleHolder saved_state_holder;
    public volatile ActivityComponentManager componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field allows a lock-free read after creation, and the
     * lock ensures a single ActivityComponentManager per activity.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    /**
     * Added in the constructor so the listener is in place before ComponentActivity's onCreate
     * dispatches context availability, which happens inside super.onCreate.
     */
    public Hilt_OnboardingRevampActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 23));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Final, so subclasses cannot replace the Hilt-wrapped factory used for this activity's
        // ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is fetched unless the application implements GeneratedComponentManager, leaving the holder null.
        // Extras are stored only when a() returns true.
        if ((getApplication() instanceof GeneratedComponentManager) && (this.saved_state_holder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.saved_state_holder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        // The holder is cleared after super.onDestroy; declared final, so subclasses cannot drop
        // this step.
        super.onDestroy();
        if (this.saved_state_holder != null) {
            this.saved_state_holder.clear();
        }
    }
}
