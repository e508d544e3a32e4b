package tr.com.sytavex.grooz.cleaner.features.main.presentation.fragment;

import Th.i_2;
import Th.m_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.moloco.sdk.internal.publisher.G_2;

public abstract class Hilt_CleanerMainFragment extends Fragment implements Vh.b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile i_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CleanerMainFragment() {
  }

  public Hilt_CleanerMainFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Holds on first attach or when the existing wrapper's activity is the one now attaching;
    // reattaching to a different activity fails with this message.
    G_2.t(contextWrapper == null || i_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Runs its body only once; every later attach keeps the first wrapper and the flag computed
   * then.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new m_2(super.getContext(), this);
      disableGetContextFix = cn.d_2.w(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached with the flag unset gives null; with the flag set the stored wrapper is handed back
    // even though no host context exists.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public Vh.b_2 componentManager() {
    return componentManager_2();
  }

  public i_2 createComponentManager() {
    return new i_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return j6.a_2.f0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before injecting, so the second onAttach call and any reentrant call skip injection.
    if (!injected) {
      injected = true;
      ((CleanerMainFragment_GeneratedInjector) this.generatedComponent()).injectCleanerMainFragment((CleanerMainFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning around an m_2 makes views inflated by this fragment use that wrapped context instead
    // of the plain inflater's.
    return layoutInflater.cloneInContext(new m_2(layoutInflater, this));
  }

  public final i_2 componentManager_2() {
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
