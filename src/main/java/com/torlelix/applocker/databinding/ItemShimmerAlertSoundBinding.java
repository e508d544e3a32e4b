/*
 * Gives typed access to the item_shimmer_alert_sound layout, whose top view is a MaterialCardView,
 * and to six views below it. inflate creates the tree and passes it to bind, which looks up each
 * descendant by id and hands the results to the private constructor. A missing descendant stops
 * the search at the first gap and raises a NullPointerException naming its resource. The top view
 * is kept both as the private root and as cardItem.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemShimmerAlertSoundBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Unlike in the similar detail binding, this ShapeableImageView is looked up before the top view
   * is cast.
   */
  @NonNull
  public final ShapeableImageView appCardImgapp;

  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtRelockTimeValue;

  private ItemShimmerAlertSoundBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView appCardImgapp, @NonNull MaterialCardView cardItem,
      @NonNull ConstraintLayout consItem, @NonNull ImageView imgEnd, @NonNull ImageView imgStart,
      @NonNull TextView txtDescription, @NonNull TextView txtRelockTimeValue) {
    this.rootView = rootView;
    this.appCardImgapp = appCardImgapp;
    this.cardItem = cardItem;
    this.consItem = consItem;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.txtDescription = txtDescription;
    this.txtRelockTimeValue = txtRelockTimeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerAlertSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerAlertSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card, not the parent, is what bind receives; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_shimmer_alert_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerAlertSoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because this lookup comes before the cast below, a wrong-typed top view that also lacks
      // appCardImgapp is reported as a missing view rather than a ClassCastException.
      id = R.id.appCardImgapp;
      ShapeableImageView appCardImgapp = ViewBindings.findChildViewById(rootView, id);
      if (appCardImgapp == null) {
        break missingId;
      }

      // The top view cannot be found by findChildViewById, so it is cast directly; this is where a
      // top view other than a MaterialCardView throws.
      MaterialCardView cardItem = (MaterialCardView) rootView;

      id = R.id.consItem;
      ConstraintLayout consItem = ViewBindings.findChildViewById(rootView, id);
      if (consItem == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtRelockTimeValue;
      TextView txtRelockTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRelockTimeValue == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every public field is non-null.
      return new ItemShimmerAlertSoundBinding((MaterialCardView) rootView, appCardImgapp, cardItem,
          consItem, imgEnd, imgStart, txtDescription, txtRelockTimeValue);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
