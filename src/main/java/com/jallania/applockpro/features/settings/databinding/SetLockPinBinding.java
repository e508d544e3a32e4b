package com.jallania.applockpro.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallania.applockpro.R;
import com.jallania.applockpro.features.overlay.new_overlay.indicator.IndicatorView;
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pin.ui.PinLockView;

/**
 * Binds R.layout.set_lock_pin, the PIN keypad and its step indicator of SetLockActivity.
 */
public final class SetLockPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final PinLockView pinLockView;

  private SetLockPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull PinLockView pinLockView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.pinLockView = pinLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLockPinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.set_lock_pin, null, false));
  }

  @NonNull
  public static SetLockPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      return new SetLockPinBinding((ConstraintLayout) rootView, indicatorView, pinLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
