/*
 * Ties AppPagerFragment to its Hilt fragment component. On attach it wraps the host context once,
 * builds a FragmentComponentManager lazily under a lock, and injects the subclass a single time
 * through AppPagerFragmentComponent. getContext and onGetLayoutInflater then return the wrapped
 * context, and the default ViewModel factory goes through Hilt, so lookups made after attach reach
 * this fragment's component.
 */
package com.torlelix.applocker.presentation.apps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AppPagerFragment extends Fragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and when the host is an Activity, super.onAttach(Context)
   * dispatches to the Activity overload as well. This flag therefore limits injection to one run
   * per instance.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  Hilt_AppPagerFragment() {
    super();
  }

  Hilt_AppPagerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached with the fix active, this returns null like a plain Fragment. When the flag
    // disables the fix, it falls through and hands back the cached wrapper instead.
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
    // recreated. On the first attach the field is still null, so the check passes.
    Preconditions.checkState(
        wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    // The context is set up first so that getContext already returns the wrapper while members are
    // being injected.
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
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppPagerFragmentComponent) generatedComponent()).inject(
          (AppPagerFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  // Returns the cached component manager or creates it.
  public final dagger.hilt.android.internal.managers.FragmentComponentManager lazyComponentManager() {
    // Double-checked locking: the outer null test skips the lock once the manager exists, and the
    // inner test stops two racing threads from each creating one. The volatile field makes the
    // finished manager visible to every thread.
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
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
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
