package com.torlelix.applocker.features.apps.presentation.fragment;

import injection.AppsFragmentComponent;

import component.FragmentComponentImpl;

import H7.a_2;

import settings.SettingsDataManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import c6.d;

import d6.h_2;
import d6.n_2;

import f6.b_2;

import u3.u_2;

public abstract class Hilt_AppsFragment extends Fragment implements b_2 {
  public n_2 fragmentContextWrapper;

  public boolean contextInjected;

  public volatile h_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  public Hilt_AppsFragment() {
    super();
  }

  @Override
  public final Object c() {
    // The component manager is created once under componentLock. The volatile field makes the
    // first unlocked check valid.
    if (componentManager == null) {
      synchronized (componentLock) {
        if(componentManager == null) {
          componentManager = new h_2(this);
        }
      }
    }
    return componentManager.c();
  }

  public final void initContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = new n_2(super.getContext(), this);
      contextInjected = u_2.n0(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // This returns null when there is no host context and no injected context was recorded, as
    // after detach.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return fragmentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return d.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag keeps the lookup to one pass even though both onAttach overloads may run for the
    // same attach.
    if (!injectionDone) {
      injectionDone = true;
      final AppsFragmentComponent component = (AppsFragmentComponent) c();
      final AppsFragment appsFragment = (AppsFragment) this;
      // Resolves the settings dependency from the singleton component.
      final SettingsDataManager settingsDataManager = (SettingsDataManager) ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this fragment see the wrapped context.
    return layoutInflater.cloneInContext(new n_2(layoutInflater, this));
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    {
      final n_2 contextWrapper = fragmentContextWrapper;
      // This rejects reattaching to a different activity while the old wrapper is still held,
      // which is the retained-fragment case.
      a_2.j(contextWrapper == null || h_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      final AppsFragmentComponent component = (AppsFragmentComponent) c();
      final AppsFragment appsFragment = (AppsFragment) this;
      // Resolves the settings dependency from the singleton component.
      final SettingsDataManager settingsDataManager = (SettingsDataManager) ((FragmentComponentImpl) component).singletonComponent.settingsDataManagerProvider.get();
    }
  }
}
