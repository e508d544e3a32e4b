package com.jallania.applockpro.features.overlay.presentation.ui.activity;

import app.dranenia.ActivityInjector;

import Th.j_2;

import Vh.b_2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base with a lazily created, single component manager and holder extras that are kept
 * only between onCreate and onDestroy.
 */
public abstract class Hilt_FingerPrintActivity extends AppCompatActivity implements b_2 {
    public j_2 saved_state_holder;
    public volatile Th.b_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // Vh.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: after the first call the volatile read avoids the lock, and only one
     * Th.b_2 is ever built here.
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

    public Hilt_FingerPrintActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j6.a_2.b0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Short-circuit: the holder is assigned only when the application implements b_2. Extras
        // are stored only if a() is true.
        if ((getApplication() instanceof b_2) && (this.saved_state_holder = componentManager().b()).a()) {
            this.saved_state_holder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder stays null when onCreate skipped it. Clearing a stops the holder keeping the
        // extras after destroy.
        if (this.saved_state_holder != null) {
            this.saved_state_holder.a = null;
        }
    }
}
