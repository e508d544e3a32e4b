/*
 * Gives typed access to the item_themes layout: a ConstraintLayout top view, which is also exposed
 * as layout, plus a RecyclerView and three TextViews found below it. The inflate overloads produce
 * the tree and call bind. bind casts the top view first and then looks up each descendant in
 * order, throwing a NullPointerException named after the first absent id. Once built, every field
 * stays fixed.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;

public final class ItemThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root and the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Handed over as found; this binding configures nothing on the RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerThemeItems;

  @NonNull
  public final TextView txtLockTypeSubtitle;

  @NonNull
  public final TextView txtLockTypeTitle;

  @NonNull
  public final TextView txtSeeMore;

  private ItemThemesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull RecyclerView recyclerThemeItems, @NonNull TextView txtLockTypeSubtitle,
      @NonNull TextView txtLockTypeTitle, @NonNull TextView txtSeeMore) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerThemeItems = recyclerThemeItems;
    this.txtLockTypeSubtitle = txtLockTypeSubtitle;
    this.txtLockTypeTitle = txtLockTypeTitle;
    this.txtSeeMore = txtSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout itself reaches bind; addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break from the block leaves id pointing at the first absent
    // view. For example, if both titles are missing, txtLockTypeSubtitle is checked first and is
    // the one reported.
    missingId: {
      // Filled by a cast because findChildViewById searches only below the top view. A top view of
      // another type throws ClassCastException here, before any lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.recyclerThemeItems;
      RecyclerView recyclerThemeItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeItems == null) {
        break missingId;
      }

      id = R.id.txtLockTypeSubtitle;
      TextView txtLockTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLockTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.txtLockTypeTitle;
      TextView txtLockTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLockTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      TextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      return new ItemThemesBinding((ConstraintLayout) rootView, layout, recyclerThemeItems,
          txtLockTypeSubtitle, txtLockTypeTitle, txtSeeMore);
    }
    // Only reached through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
