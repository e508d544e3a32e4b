/*
 * Gives typed access to the item_settings_detail layout, whose top view is a MaterialCardView, and
 * to seven views below it. inflate builds the tree, optionally adds it to a parent, and then
 * delegates to bind. bind resolves each descendant by id in a fixed order and stops at the first
 * absent one with a NullPointerException that names it. The top view is stored twice, as the
 * private root behind getRoot and as the public cardItem, so both refer to one object.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemSettingsDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private root; bind fills it by a cast rather than an id lookup.
   */
  @NonNull
  public final MaterialCardView cardItem;

  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final LottieAnimationView gifFakeCrash;

  @NonNull
  public final GifImageView gifUnlock;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ProgressBar progressSound;

  @NonNull
  public final TextView txtRelockTimeValue;

  private ItemSettingsDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardItem, @NonNull ConstraintLayout consItem,
      @NonNull LottieAnimationView gifFakeCrash, @NonNull GifImageView gifUnlock,
      @NonNull ImageView imgEnd, @NonNull ImageView imgStart, @NonNull ProgressBar progressSound,
      @NonNull TextView txtRelockTimeValue) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.consItem = consItem;
    this.gifFakeCrash = gifFakeCrash;
    this.gifUnlock = gifUnlock;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.progressSound = progressSound;
    this.txtRelockTimeValue = txtRelockTimeValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so no layout params come from a container and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so that the inflated top
    // view, not the parent, reaches bind. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_settings_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched for, so a break from any step lets the code after the
    // block name the first absent view.
    missingId: {
      // Taken by a cast because findChildViewById does not look at the top view itself. Because
      // this cast runs before any lookup, a top view of the wrong type throws ClassCastException
      // before any id is checked.
      MaterialCardView cardItem = (MaterialCardView) rootView;

      id = R.id.consItem;
      ConstraintLayout consItem = ViewBindings.findChildViewById(rootView, id);
      if (consItem == null) {
        break missingId;
      }

      // The resource ids here use underscores while the fields use camel case: R.id.gif_fake_crash
      // fills gifFakeCrash and R.id.gif_unlock fills gifUnlock.
      id = R.id.gif_fake_crash;
      LottieAnimationView gifFakeCrash = ViewBindings.findChildViewById(rootView, id);
      if (gifFakeCrash == null) {
        break missingId;
      }

      id = R.id.gif_unlock;
      GifImageView gifUnlock = ViewBindings.findChildViewById(rootView, id);
      if (gifUnlock == null) {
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

      id = R.id.progressSound;
      ProgressBar progressSound = ViewBindings.findChildViewById(rootView, id);
      if (progressSound == null) {
        break missingId;
      }

      id = R.id.txtRelockTimeValue;
      TextView txtRelockTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtRelockTimeValue == null) {
        break missingId;
      }

      return new ItemSettingsDetailBinding((MaterialCardView) rootView, cardItem, consItem,
          gifFakeCrash, gifUnlock, imgEnd, imgStart, progressSound, txtRelockTimeValue);
    }
    // getResourceName turns the stored numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
