package com.jallania.applockpro.features.onboarding_revamp;

import app.dranenia.ActivityInjector;

import Th.j_2;

import Vh.b_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jallania.applockpro.core.presentation.activity.FullScreenActivity;

/**
 * Full-screen activity base whose component manager is created lazily, at most once, and whose
 * holder extras are kept between onCreate and onDestroy.
 */
public abstract class Hilt_OnboardingRevampActivity extends FullScreenActivity implements b_2 {
    public j_2 saved_state_holder;
    public volatile Th.b_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // Vh.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field allows a lock-free read after creation, and the
     * lock ensures a single Th.b_2 per activity.
     */
    public final Th.b_2 componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new Th.b_2(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    public Hilt_OnboardingRevampActivity() {
        // Added in the constructor so it is registered before the context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 23));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j6.a_2.b0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is fetched unless the application implements b_2, leaving the holder null.
        // Extras are stored only when a() returns true.
        if ((getApplication() instanceof b_2) && (this.saved_state_holder = componentManager().b()).a()) {
            this.saved_state_holder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder may be null if onCreate skipped it. Setting a to null releases the extras
        // after destruction.
        if (this.saved_state_holder != null) {
            this.saved_state_holder.a = null;
        }
    }
}
