package tr.com.sytavex.grooz.cleaner.features.main.presentation.activity;

import Th.j_2;

import Vh.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.util2.a_2;

public abstract class Hilt_CleanerActivity extends AppCompatActivity implements b_2 {
  private volatile Th.b_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private j_2 savedStateHandleHolder;

  public Hilt_CleanerActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_CleanerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * Injection hangs on the context-available callback, so it runs once a Context exists, whichever
   * constructor was used.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new g.b_2() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof b_2) {
      savedStateHandleHolder = componentManager_2().b();
      if (savedStateHandleHolder.a()) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  public b_2 componentManager() {
    return componentManager_2();
  }

  public Th.b_2 createComponentManager() {
    return new Th.b_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.b0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes repeat calls a no-op; it is set before injecting, so a reentrant call cannot
    // inject twice.
    if (!injected) {
      injected = true;
      ((CleanerActivity_GeneratedInjector) this.generatedComponent()).injectCleanerActivity((CleanerActivity) this);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and only when the Application implements b_2; otherwise
    // savedStateHandleHolder stays null.
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drop the held view model creation extras once the activity is destroyed
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a = null;
    }
  }

  public final Th.b_2 componentManager_2() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock keeps createComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
