/*
 * Collects typed references to six views of a layout whose root is a RelativeLayout: a
 * RecyclerView, a ConstraintLayout, two texts, an image and a plain View. inflate builds the tree
 * and passes its root to bind, which looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find; only when all are found does it create
 * the binding.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;

public final class FragmentSolidColorDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view with this id satisfies the binding and no narrower type is
   * checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout layoutRecycler;

  @NonNull
  public final RecyclerView recyclerPrimary;

  @NonNull
  public final TextView textChooseColorFromPalette;

  @NonNull
  public final TextView textSelectAColor;

  private FragmentSolidColorDialogBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imageView5, @NonNull ConstraintLayout layoutRecycler,
      @NonNull RecyclerView recyclerPrimary, @NonNull TextView textChooseColorFromPalette,
      @NonNull TextView textSelectAColor) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageView5 = imageView5;
    this.layoutRecycler = layoutRecycler;
    this.recyclerPrimary = recyclerPrimary;
    this.textChooseColorFromPalette = textChooseColorFromPalette;
    this.textSelectAColor = textSelectAColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolidColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolidColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; the optional
    // attach happens separately and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_solid_color_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolidColorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding its value, skipping the
    // remaining lookups and the return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layoutRecycler;
      ConstraintLayout layoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerPrimary;
      RecyclerView recyclerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }

      id = R.id.textChooseColorFromPalette;
      TextView textChooseColorFromPalette = ViewBindings.findChildViewById(rootView, id);
      if (textChooseColorFromPalette == null) {
        break missingId;
      }

      id = R.id.textSelectAColor;
      TextView textSelectAColor = ViewBindings.findChildViewById(rootView, id);
      if (textSelectAColor == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails with
      // ClassCastException only after all six lookups succeed.
      return new FragmentSolidColorDialogBinding((RelativeLayout) rootView, divider, imageView5,
          layoutRecycler, recyclerPrimary, textChooseColorFromPalette, textSelectAColor);
    }
    // Example: with divider and imageView5 present but layoutRecycler absent, id is
    // R.id.layoutRecycler here, and recyclerPrimary and both texts are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
