/*
 * Gives typed access to the item_settings_parent layout: a MaterialCardView top view plus five
 * views found below it. The inflate overloads build the tree and pass it to bind, and bind is also
 * the entry point for a view that was inflated elsewhere. Lookups run in a fixed order, and the
 * first one that returns null ends the search with a NullPointerException naming that id. The top
 * view fills both the private root and cardViewSettingsParent.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemSettingsParentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same view as the private root and getRoot().
   */
  @NonNull
  public final MaterialCardView cardViewSettingsParent;

  @NonNull
  public final ImageView imgActionParent;

  @NonNull
  public final ImageView imgSettingsParent;

  /**
   * The RecyclerView is handed over exactly as found; nothing in this binding sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recylerViewParent;

  @NonNull
  public final TextView txtSettingsParentTitle;

  @NonNull
  public final View view;

  private ItemSettingsParentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewSettingsParent, @NonNull ImageView imgActionParent,
      @NonNull ImageView imgSettingsParent, @NonNull RecyclerView recylerViewParent,
      @NonNull TextView txtSettingsParentTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cardViewSettingsParent = cardViewSettingsParent;
    this.imgActionParent = imgActionParent;
    this.imgSettingsParent = imgSettingsParent;
    this.recylerViewParent = recylerViewParent;
    this.txtSettingsParentTitle = txtSettingsParentTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated card rather than the parent; attaching
    // happens through addView only when asked.
    View root = inflater.inflate(R.layout.item_settings_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Writing each id before its lookup is what lets a single exception path after the block
    // report whichever view was missing first.
    missingId: {
      // Filled by a cast because the top view is not among the views findChildViewById searches. A
      // top view that is not a MaterialCardView throws ClassCastException here, before any lookup.
      MaterialCardView cardViewSettingsParent = (MaterialCardView) rootView;

      id = R.id.imgActionParent;
      ImageView imgActionParent = ViewBindings.findChildViewById(rootView, id);
      if (imgActionParent == null) {
        break missingId;
      }

      id = R.id.imgSettingsParent;
      ImageView imgSettingsParent = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsParent == null) {
        break missingId;
      }

      id = R.id.recylerViewParent;
      RecyclerView recylerViewParent = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewParent == null) {
        break missingId;
      }

      id = R.id.txtSettingsParentTitle;
      TextView txtSettingsParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsParentTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemSettingsParentBinding((MaterialCardView) rootView, cardViewSettingsParent,
          imgActionParent, imgSettingsParent, recylerViewParent, txtSettingsParentTitle, view);
    }
    // Reached only by a break, with id set to the first absent view, for example
    // R.id.recylerViewParent when both it and the title are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
