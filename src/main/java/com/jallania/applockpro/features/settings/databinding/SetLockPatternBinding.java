package com.jallania.applockpro.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallania.applockpro.R;
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.pattern.ui.PatternView;

/**
 * Binds R.layout.set_lock_pattern, the pattern grid of SetLockActivity.
 */
public final class SetLockPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PatternView patternView;

  private SetLockPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull PatternView patternView) {
    this.rootView = rootView;
    this.patternView = patternView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLockPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.set_lock_pattern, null, false));
  }

  @NonNull
  public static SetLockPatternBinding bind(@NonNull View rootView) {
    int id = R.id.patternView;
    PatternView patternView = ViewBindings.findChildViewById(rootView, id);
    if (patternView != null) {
      return new SetLockPatternBinding((ConstraintLayout) rootView, patternView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
