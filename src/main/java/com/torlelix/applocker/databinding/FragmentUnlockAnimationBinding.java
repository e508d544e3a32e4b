package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.torlelix.applocker.presentation.custom.lock.CustomSettingSwitch;

/**
 * Typed handle to the views of R.layout.fragment_unlock_animation. All fields are non-null once bind succeeds.
 */
public final class FragmentUnlockAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CustomSettingSwitch customSwitch;

  @NonNull
  public final CustomToolbar customToolbarUnlock;

  @NonNull
  public final RecyclerView recylerViewUnlock;

  @NonNull
  public final View view;

  private FragmentUnlockAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull CustomSettingSwitch customSwitch,
      @NonNull CustomToolbar customToolbarUnlock, @NonNull RecyclerView recylerViewUnlock,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customSwitch = customSwitch;
    this.customToolbarUnlock = customToolbarUnlock;
    this.recylerViewUnlock = recylerViewUnlock;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unlock_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockAnimationBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      CustomSettingSwitch customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_unlock;
      CustomToolbar customToolbarUnlock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarUnlock == null) {
        break missingId;
      }

      id = R.id.recyler_view_unlock;
      RecyclerView recylerViewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewUnlock == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentUnlockAnimationBinding((ConstraintLayout) rootView, btnSave, customSwitch,
          customToolbarUnlock, recylerViewUnlock, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
