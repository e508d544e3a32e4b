package com.jallania.applockpro.features.overlay.presentation.ui.activity;

import app.dranenia.ActivityInjector;

import Th.j_2;

import Vh.b_2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base that builds its component manager lazily, exactly once, and keeps holder extras
 * only from onCreate to onDestroy.
 */
public abstract class Hilt_SecretAnswerActivity extends AppCompatActivity implements b_2 {
    public j_2 saved_state_holder;
    public volatile Th.b_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // Vh.b_2
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field allows lock-free reads after creation, and the
     * lock prevents a second Th.b_2.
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

    public Hilt_SecretAnswerActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j6.a_2.b0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is taken only if the application implements b_2, otherwise it remains null.
        // Extras are stored only when a() is true.
        if ((getApplication() instanceof b_2) && (this.saved_state_holder = componentManager().b()).a()) {
            this.saved_state_holder.a = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when onCreate skipped it. Nulling a drops the extras reference after
        // destroy.
        if (this.saved_state_holder != null) {
            this.saved_state_holder.a = null;
        }
    }
}
