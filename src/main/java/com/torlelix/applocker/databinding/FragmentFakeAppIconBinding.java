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
 * Typed handle to the views of R.layout.fragment_fake_app_icon. All fields are non-null once bind succeeds.
 */
public final class FragmentFakeAppIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomSettingSwitch customSwitch;

  @NonNull
  public final CustomToolbar customToolbarFakeAppIcon;

  @NonNull
  public final RecyclerView recylerViewFakeIcon;

  @NonNull
  public final View view;

  private FragmentFakeAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomSettingSwitch customSwitch,
      @NonNull CustomToolbar customToolbarFakeAppIcon, @NonNull RecyclerView recylerViewFakeIcon,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customSwitch = customSwitch;
    this.customToolbarFakeAppIcon = customToolbarFakeAppIcon;
    this.recylerViewFakeIcon = recylerViewFakeIcon;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeAppIconBinding bind(@NonNull View rootView) {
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

      id = R.id.custom_toolbar_fake_app_icon;
      CustomToolbar customToolbarFakeAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarFakeAppIcon == null) {
        break missingId;
      }

      id = R.id.recyler_view_fake_icon;
      RecyclerView recylerViewFakeIcon = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewFakeIcon == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentFakeAppIconBinding((ConstraintLayout) rootView, btnSave, customSwitch,
          customToolbarFakeAppIcon, recylerViewFakeIcon, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
