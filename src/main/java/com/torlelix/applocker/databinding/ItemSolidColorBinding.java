/*
 * Binds the item_solid_color layout, whose top view is the project's SquareLayout. bind finds the
 * single descendant imageSelected by id and reuses the top view as imageSolid. The inflate
 * overloads create the tree and delegate to bind, and the private root and imageSolid end up as
 * one object.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.view.SquareLayout;

public final class ItemSolidColorBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final SquareLayout imageSolid;

  private ItemSolidColorBinding(@NonNull SquareLayout rootView, @NonNull ImageView imageSelected,
      @NonNull SquareLayout imageSolid) {
    this.rootView = rootView;
    this.imageSelected = imageSelected;
    this.imageSolid = imageSolid;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSolidColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is left detached and the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSolidColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the SquareLayout itself; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_solid_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSolidColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only id lookup, so any NullPointerException from bind names
      // R.id.imageSelected.
      id = R.id.imageSelected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // The cast follows the lookup, so a top view missing imageSelected is reported as a missing
      // view even when it is also not a SquareLayout.
      SquareLayout imageSolid = (SquareLayout) rootView;

      return new ItemSolidColorBinding((SquareLayout) rootView, imageSelected, imageSolid);
    }
    // getResourceName gives the package-qualified name of the id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
