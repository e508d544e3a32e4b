package tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog;

import Th.i_2;
import Th.m_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.d_2;

import com.moloco.sdk.internal.publisher.G_2;

/**
 * DialogFragment base that wraps its context for the component and injects once on attach.
 */
public abstract class Hilt_CompressDialog extends DialogFragment implements Vh.b_2 {
  private ContextWrapper componentContext;

  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  public Hilt_CompressDialog() {
  }

  public Hilt_CompressDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  public Vh.b_2 componentManager() {
    return lazyComponentManager();
  }

  public final i_2 lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attach the fragment has no context, so this returns null. The exception is when d_2.w
    // disabled the fix, in which case the wrapper is returned anyway.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is built once and kept across later attaches. disableGetContextFix is taken from
    // the first context only.
    if (componentContext == null) {
      componentContext = new m_2(super.getContext(), this);
      disableGetContextFix = d_2.w(super.getContext());
    }
  }

  /**
   * Called when the fragment attaches to the context.
   */
  @Override
  public void onAttach(Context context) {
    // Both onAttach overloads run this pair of calls. The injected flag stops the second call from
    // injecting again.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // This passes on first attach, when no wrapper exists yet, or when i_2.b of the cached wrapper
    // is this same activity. Any other activity fails with the retained-fragment message.
    G_2.t(wrappedActivity == null || i_2.b(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper and a cloned inflater are made on every call; nothing here is cached.
    return inflater.cloneInContext(new m_2(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return j6.a_2.f0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // This guard is shared by both onAttach overloads, so injection runs at most once per
    // instance, even across reattach.
    if (!injected) {
      injected = true;
      ((CompressDialog_GeneratedInjector) generatedComponent()).injectCompressDialog((CompressDialog) this);
    }
  }
}
