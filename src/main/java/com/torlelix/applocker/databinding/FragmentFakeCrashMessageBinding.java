package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.torlelix.applocker.presentation.custom.lock.CustomSettingSwitch;

/**
 * Typed handle to the views of R.layout.fragment_fake_crash_message. All fields are non-null once bind succeeds.
 */
public final class FragmentFakeCrashMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomSettingSwitch customSwitch;

  @NonNull
  public final CustomToolbar customToolbarFakeMessage;

  @NonNull
  public final RecyclerView recylerViewFakeCrash;

  @NonNull
  public final View view;

  private FragmentFakeCrashMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomSettingSwitch customSwitch,
      @NonNull CustomToolbar customToolbarFakeMessage, @NonNull RecyclerView recylerViewFakeCrash,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customSwitch = customSwitch;
    this.customToolbarFakeMessage = customToolbarFakeMessage;
    this.recylerViewFakeCrash = recylerViewFakeCrash;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_crash_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeCrashMessageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      CustomSettingSwitch customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_fake_message;
      CustomToolbar customToolbarFakeMessage = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarFakeMessage == null) {
        break missingId;
      }

      id = R.id.recyler_view_fake_crash;
      RecyclerView recylerViewFakeCrash = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewFakeCrash == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentFakeCrashMessageBinding((ConstraintLayout) rootView, btnSave, customSwitch,
          customToolbarFakeMessage, recylerViewFakeCrash, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
