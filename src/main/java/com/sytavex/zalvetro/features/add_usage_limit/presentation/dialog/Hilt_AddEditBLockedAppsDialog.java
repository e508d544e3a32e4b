package com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for AddEditBLockedAppsDialog. It injects the dialog's fields on first attach and hands out a
 * context wrapper bound to this fragment.
 */
public abstract class Hilt_AddEditBLockedAppsDialog extends DialogFragment
    implements GeneratedComponentManager<Object> {

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_AddEditBLockedAppsDialog() {
  }

  public Hilt_AddEditBLockedAppsDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs only while componentContext is null. Later calls keep the first wrapper even if the host
   * context changes.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless disableGetContextFix was set at first
    // initialisation. In that case the earlier wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      initializeComponentContext();
      return componentContext;
    }
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Creates the component manager once, guarded by double-checked locking.
  public final FragmentComponentManager fragmentComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this dialog get a context wrapper tied to it rather than the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before inject() runs, so that getContext() already returns it during
    // injection.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // The condition holds only on first attach, or when reattached to the same activity. A
    // retained dialog moved to another activity fails it.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // Both onAttach overloads call inject(), and this flag stops a second injection. It is set
    // before injecting, so a failure below still leaves it marked true.
    if (!injected) {
      injected = true;
      @SuppressWarnings({"InlinedApi", "deprecation"})
      AddEditBLockedAppsDialog_GeneratedInjector injector =
          (AddEditBLockedAppsDialog_GeneratedInjector) generatedComponent();
      AddEditBLockedAppsDialog addEditBLockedAppsDialog2 =
          (AddEditBLockedAppsDialog) this;
      injector.injectAddEditBLockedAppsDialog(addEditBLockedAppsDialog2);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested without an explicit factory go through this wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
