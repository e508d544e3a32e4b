/*
 * Ties MyThemesFragment to its Hilt fragment component. On attach it wraps the host context once,
 * builds a FragmentComponentManager lazily under a lock, and injects the subclass once through
 * MyThemesFragmentComponent. The wrapped context is returned by getContext and
 * onGetLayoutInflater, and the ViewModel factory goes through Hilt, so lookups after attach reach
 * this fragment's component.
 */
package com.torlelix.applocker.presentation.design.features.ui.customTheme;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyThemesFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and when the host is an Activity, super.onAttach(Context)
   * reaches the Activity overload too. This flag limits injection to one run.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  Hilt_MyThemesFragment() {
    super();
  }

  Hilt_MyThemesFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached with the fix active, this returns null as a plain Fragment would. When the
    // flag disables the fix, it falls through to the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that we check for that activity that created this fragment.
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException if a wrapper kept from an earlier attach resolves to a
    // different activity, for example a retained instance re-attached after its activity was
    // recreated. On the first attach the field is null, so the check passes.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    // The context is set up first so that getContext already returns the wrapper while members are
    // injected.
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyThemesFragmentComponent) generatedComponent()).inject(
          (MyThemesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns the cached component manager or creates it.
  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the outer null test skips the lock once the manager exists, and the
    // inner one stops two racing threads from each building one. The volatile field makes the
    // result visible.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // On first creation, creates a new instance of the component manager.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager<Object> componentManager() {
    return lazyComponentManager();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory, with the original as
    // delegate, so view models created by default can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
