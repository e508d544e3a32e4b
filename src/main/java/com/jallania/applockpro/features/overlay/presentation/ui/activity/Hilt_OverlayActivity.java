package com.jallania.applockpro.features.overlay.presentation.ui.activity;

import app.dranenia.ActivityInjector;

import Th.j_2;

import Vh.b_2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.jallania.applockpro.core.presentation.activity.FullScreenActivity;

/**
 * Full-screen activity base with a lazily built, single component manager and holder extras scoped
 * to onCreate through onDestroy.
 */
public abstract class Hilt_OverlayActivity extends FullScreenActivity implements b_2 {
    public j_2 saved_state_holder;
    public volatile Th.b_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // Vh.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking on componentLock: the volatile field makes the built Th.b_2 visible
     * to other threads, and at most one is created.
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

    public Hilt_OverlayActivity() {
        // Set up in the constructor so the listener is registered before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 8));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j6.a_2.b0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application implements b_2, else it stays null.
        // Extras are stored only if a() holds.
        if ((getApplication() instanceof b_2) && (this.saved_state_holder = componentManager().b()).a()) {
            this.saved_state_holder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onCreate that skipped the holder. Nulling a releases the extras
        // once the activity is gone.
        if (this.saved_state_holder != null) {
            this.saved_state_holder.a = null;
        }
    }
}
