/*
 * Binds the views of the activity_permission_animation layout into final fields so callers can use
 * them directly. inflate builds the view tree and delegates to bind. bind looks up eleven children
 * by id, stops at the first one missing and reports it by resource name, and otherwise passes them
 * all to the private constructor. Every child field is required, so a returned binding never holds
 * a null view.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelix.applocker.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPermissionAnimationBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts it to ConstraintLayout, so a different root
   * type makes binding fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkDisplay;

  @NonNull
  public final MaterialButton btnOkUsage;

  @NonNull
  public final CardView cardOverlay;

  @NonNull
  public final CardView cardUsage;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * The field name and the layout id differ: this view is looked up as gif_usage.
   */
  @NonNull
  public final LottieAnimationView gifUsage;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final ConstraintLayout layoutUsage;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityPermissionAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOkDisplay, @NonNull MaterialButton btnOkUsage,
      @NonNull CardView cardOverlay, @NonNull CardView cardUsage, @NonNull ViewFlipper flipper,
      @NonNull LottieAnimationView gifUsage, @NonNull ImageView imageView13,
      @NonNull ConstraintLayout layoutOverlay, @NonNull ConstraintLayout layoutUsage,
      @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.btnOkDisplay = btnOkDisplay;
    this.btnOkUsage = btnOkUsage;
    this.cardOverlay = cardOverlay;
    this.cardUsage = cardUsage;
    this.flipper = flipper;
    this.gifUsage = gifUsage;
    this.imageView13 = imageView13;
    this.layoutOverlay = layoutOverlay;
    this.layoutUsage = layoutUsage;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement in a container to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; the parent still
    // supplies layout parameters, and attaching happens by hand. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_permission_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionAnimationBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id of the view that
    // could not be found.
    int id;
    // Any null lookup jumps past the return to the error below. Because the checks follow this
    // order, if cardUsage and textView12 are both absent, only cardUsage is reported.
    missingId: {
      id = R.id.btnOkDisplay;
      MaterialButton btnOkDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkDisplay == null) {
        break missingId;
      }

      id = R.id.btnOkUsage;
      MaterialButton btnOkUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnOkUsage == null) {
        break missingId;
      }

      id = R.id.cardOverlay;
      CardView cardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardOverlay == null) {
        break missingId;
      }

      id = R.id.cardUsage;
      CardView cardUsage = ViewBindings.findChildViewById(rootView, id);
      if (cardUsage == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.gif_usage;
      LottieAnimationView gifUsage = ViewBindings.findChildViewById(rootView, id);
      if (gifUsage == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutUsage;
      ConstraintLayout layoutUsage = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsage == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      return new ActivityPermissionAnimationBinding((ConstraintLayout) rootView, btnOkDisplay,
          btnOkUsage, cardOverlay, cardUsage, flipper, gifUsage, imageView13, layoutOverlay,
          layoutUsage, textView11, textView12);
    }
    // Runs only after a break; getResourceName turns the failing id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
