/*
 * Collects typed references to four views of a layout whose root is a ConstraintLayout: three
 * ToolsItemCard views and a CustomToolbar. inflate builds the tree and passes its root to bind,
 * which finds each view by id in order and throws a NullPointerException naming the first id it
 * cannot find; the private constructor is reached only when all four are present.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.torlelix.applocker.presentation.view.ToolsItemCard;

public final class FragmentThemeBackgroundDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three cards share one type, so only their ids tell them apart; swapping ids in the layout
   * would not fail here but would change which card each field holds.
   */
  @NonNull
  public final ToolsItemCard cardColor;

  @NonNull
  public final ToolsItemCard cardGradient;

  @NonNull
  public final ToolsItemCard cardImage;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentThemeBackgroundDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolsItemCard cardColor, @NonNull ToolsItemCard cardGradient,
      @NonNull ToolsItemCard cardImage, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.cardColor = cardColor;
    this.cardGradient = cardGradient;
    this.cardImage = cardImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBackgroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not parent; attaching happens
    // below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_background_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBackgroundDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardColor;
      ToolsItemCard cardColor = ViewBindings.findChildViewById(rootView, id);
      if (cardColor == null) {
        break missingId;
      }

      id = R.id.cardGradient;
      ToolsItemCard cardGradient = ViewBindings.findChildViewById(rootView, id);
      if (cardGradient == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ToolsItemCard cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here, after the lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException only once all four views have been found.
      return new FragmentThemeBackgroundDialogBinding((ConstraintLayout) rootView, cardColor,
          cardGradient, cardImage, toolbar);
    }
    // Example: if cardGradient is missing, id holds R.id.cardGradient, cardImage and toolbar are
    // never looked up, and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
