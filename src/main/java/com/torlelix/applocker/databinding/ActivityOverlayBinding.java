/*
 * Holds direct references to the views of the activity_overlay layout so callers can reach them
 * without repeated lookups. Callers get an instance through inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a root that is already inflated. bind looks up
 * each child by id in a fixed order and rejects the layout when a required child is absent. It
 * also wraps the fingerprint sub-layout in its own binding before handing everything to the
 * private constructor. All fields are final, so the binding reflects the view tree as it was when
 * bind ran.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;

import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator;
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView;
import tr.com.sytavex.patternview.PatternView;
import tr.com.sytavex.pinview.pinindicator.PinIndicator;
import tr.com.sytavex.pinview.pinlockview.PinLockView;

public final class ActivityOverlayBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind obtains it by casting, so the
   * layout's root must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ConstraintLayout constKnockCode;

  @NonNull
  public final ConstraintLayout constPattern;

  @NonNull
  public final ConstraintLayout constPin;

  /**
   * The one nullable field: bind looks up this id but never checks the result, so it is null
   * whenever the layout has no guideline2 view, and callers must test it before use.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final KnockIndicator knockIndicator;

  @NonNull
  public final KnockLockView knockLockView;

  /**
   * Not a raw view but a nested binding, built by calling bind on the fingerprint sub-layout's
   * root, so that layout's own required children are checked at the same time.
   */
  @NonNull
  public final LayoutApplockscreenOverlayviewFingerprintBinding layoutFingerprintView;

  @NonNull
  public final ImageView lockAppLogo;

  @NonNull
  public final PatternView patternView;

  @NonNull
  public final PinIndicator pinIndicatorView;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final TextView txtEnterPass;

  @NonNull
  public final ViewFlipper viewFlipperLockView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument
   * except guideline2 is non-null.
   */
  private ActivityOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull FrameLayout banner, @NonNull ConstraintLayout constKnockCode,
      @NonNull ConstraintLayout constPattern, @NonNull ConstraintLayout constPin,
      @Nullable Guideline guideline2, @NonNull KnockIndicator knockIndicator,
      @NonNull KnockLockView knockLockView,
      @NonNull LayoutApplockscreenOverlayviewFingerprintBinding layoutFingerprintView,
      @NonNull ImageView lockAppLogo, @NonNull PatternView patternView,
      @NonNull PinIndicator pinIndicatorView, @NonNull PinLockView pinLockView,
      @NonNull TextView txtEnterPass, @NonNull ViewFlipper viewFlipperLockView) {
    this.rootView = rootView;
    this.background = background;
    this.banner = banner;
    this.constKnockCode = constKnockCode;
    this.constPattern = constPattern;
    this.constPin = constPin;
    this.guideline2 = guideline2;
    this.knockIndicator = knockIndicator;
    this.knockLockView = knockLockView;
    this.layoutFingerprintView = layoutFingerprintView;
    this.lockAppLogo = lockAppLogo;
    this.patternView = patternView;
    this.pinIndicatorView = pinIndicatorView;
    this.pinLockView = pinLockView;
    this.txtEnterPass = txtEnterPass;
    this.viewFlipperLockView = viewFlipperLockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the returned root gets no layout parameters from a
    // parent, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the inflater can build layout parameters for it, yet always passes
    // false for attaching so the call returns the layout root rather than the parent; attaching is
    // done by hand below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing required view throws only once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOverlayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing, which
    // the message after the block relies on.
    int id;
    // Each required lookup breaks out of this labelled block on null, skipping the return. The
    // checks run in order, so with both banner and patternView absent the error names banner, the
    // first one reached.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constKnockCode;
      ConstraintLayout constKnockCode = ViewBindings.findChildViewById(rootView, id);
      if (constKnockCode == null) {
        break missingId;
      }

      id = R.id.constPattern;
      ConstraintLayout constPattern = ViewBindings.findChildViewById(rootView, id);
      if (constPattern == null) {
        break missingId;
      }

      id = R.id.constPin;
      ConstraintLayout constPin = ViewBindings.findChildViewById(rootView, id);
      if (constPin == null) {
        break missingId;
      }

      // No null check here, matching the nullable guideline2 field.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.knockIndicator;
      KnockIndicator knockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (knockIndicator == null) {
        break missingId;
      }

      id = R.id.knock_lock_view;
      KnockLockView knockLockView = ViewBindings.findChildViewById(rootView, id);
      if (knockLockView == null) {
        break missingId;
      }

      id = R.id.layoutFingerprintView;
      View layoutFingerprintView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerprintView == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view error for children inside the fingerprint
      // layout.
      LayoutApplockscreenOverlayviewFingerprintBinding binding_layoutFingerprintView = LayoutApplockscreenOverlayviewFingerprintBinding.bind(layoutFingerprintView);

      id = R.id.lockAppLogo;
      ImageView lockAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (lockAppLogo == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pinIndicatorView;
      PinIndicator pinIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorView == null) {
        break missingId;
      }

      id = R.id.pinLockView;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = R.id.txtEnterPass;
      TextView txtEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterPass == null) {
        break missingId;
      }

      id = R.id.viewFlipperLockView;
      ViewFlipper viewFlipperLockView = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperLockView == null) {
        break missingId;
      }

      return new ActivityOverlayBinding((ConstraintLayout) rootView, background, banner,
          constKnockCode, constPattern, constPin, guideline2, knockIndicator, knockLockView,
          binding_layoutFingerprintView, lockAppLogo, patternView, pinIndicatorView, pinLockView,
          txtEnterPass, viewFlipperLockView);
    }
    // Reached only through a break; turns the numeric id into its resource name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
