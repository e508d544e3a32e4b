package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_gradient_color_dialog. All fields are non-null once bind succeeds.
 */
public final class FragmentGradientColorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerColors;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentGradientColorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerColors, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerColors = recyclerColors;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradientColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradientColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gradient_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradientColorDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_colors;
      RecyclerView recyclerColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerColors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGradientColorDialogBinding((ConstraintLayout) rootView, recyclerColors,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
