package com.jallania.applockpro.features.settings.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds R.layout.activity_biometric_permission (BiometricPermissionActivity): the root and its
 * two buttons, skip (button7) and unlock (button1).
 */
public final class ActivityBiometricPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button7;

  @NonNull
  public final MaterialButton button1;

  public ActivityBiometricPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button7, @NonNull MaterialButton button1) {
    this.rootView = rootView;
    this.button7 = button7;
    this.button1 = button1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
