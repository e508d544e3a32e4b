/*
 * Binds the relock-time screen's views to typed fields. The inflate overloads inflate the layout
 * and pass its root to bind, which resolves six required children by id in a fixed order and
 * builds the binding, or throws an exception naming the first id it cannot find.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentRelockTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed ConstraintLayout because bind casts the inflated root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomSettingSwitch customSwitch;

  @NonNull
  public final CustomToolbar customToolbarRelock;

  @NonNull
  public final RecyclerView recylerViewRelockTime;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as plain View, so callers get only the base View API for it.
   */
  @NonNull
  public final View view;

  private FragmentRelockTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomSettingSwitch customSwitch,
      @NonNull CustomToolbar customToolbarRelock, @NonNull RecyclerView recylerViewRelockTime,
      @NonNull TextView textView2, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customSwitch = customSwitch;
    this.customToolbarRelock = customToolbarRelock;
    this.recylerViewRelockTime = recylerViewRelockTime;
    this.textView2 = textView2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelockTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the root unattached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelockTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs; the addView below then attaches it only if asked.
    View root = inflater.inflate(R.layout.fragment_relock_time, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelockTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the only path to the exception below; success returns
    // from inside it.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_switch;
      CustomSettingSwitch customSwitch = ViewBindings.findChildViewById(rootView, id);
      if (customSwitch == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_relock;
      CustomToolbar customToolbarRelock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarRelock == null) {
        break missingId;
      }

      id = R.id.recyler_view_relock_time;
      RecyclerView recylerViewRelockTime = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewRelockTime == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentRelockTimeBinding((ConstraintLayout) rootView, btnSave, customSwitch,
          customToolbarRelock, recylerViewRelockTime, textView2, view);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into a readable name
    // in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
