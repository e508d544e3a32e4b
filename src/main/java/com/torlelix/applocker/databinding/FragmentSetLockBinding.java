/*
 * Collects typed references to every view a layout needs, including PIN, pattern and knock-code
 * input views, a switcher, a progress indicator and a toolbar. inflate creates the view tree and
 * passes its root to bind, and bind can also be called directly on a root built elsewhere. bind
 * looks up each child by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id, so a binding is only created when every lookup
 * succeeded. Callers show or attach the tree through getRoot and reach single views through the
 * public final fields.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import tr.com.sytavex.knockcodeview.knockindicator.KnockIndicator;
import tr.com.sytavex.knockcodeview.knocklockview.KnockLockView;
import tr.com.sytavex.patternview.PatternView;
import tr.com.sytavex.pinview.pinindicator.PinIndicator;
import tr.com.sytavex.pinview.pinlockview.PinLockView;

/**
 * Implements ViewBinding so code holding only the interface can still get the root through
 * getRoot; every reference is set once in the constructor and never reassigned.
 */
public final class FragmentSetLockBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed only through getRoot; bind stores the same
   * object in actSetLockTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself to this field, so it and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout actSetLockTop;

  @NonNull
  public final MaterialButton btnCreateAndSave;

  @NonNull
  public final ConstraintLayout btnSelectPassType;

  @NonNull
  public final MaterialCardView cardButtonProgress;

  @NonNull
  public final MaterialCardView cardViewSelectPasswordType;

  @NonNull
  public final ConstraintLayout constKnockCode;

  @NonNull
  public final ConstraintLayout constPattern;

  @NonNull
  public final ConstraintLayout constPin;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CustomToolbar customToolbarSetLock;

  @NonNull
  public final TextView dropdownPasscode;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewLockCount;

  @NonNull
  public final KnockIndicator knockIndicator;

  @NonNull
  public final KnockLockView knockLockView;

  @NonNull
  public final PatternView patternView;

  @NonNull
  public final PinIndicator pinIndicatorView;

  @NonNull
  public final PinLockView pinLockView;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView setLockInfoText;

  @NonNull
  public final ViewSwitcher switcher;

  /**
   * Private, so instances come only from bind after every lookup returned a view; the arguments
   * are stored as given with no further checks.
   */
  private FragmentSetLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actSetLockTop, @NonNull MaterialButton btnCreateAndSave,
      @NonNull ConstraintLayout btnSelectPassType, @NonNull MaterialCardView cardButtonProgress,
      @NonNull MaterialCardView cardViewSelectPasswordType,
      @NonNull ConstraintLayout constKnockCode, @NonNull ConstraintLayout constPattern,
      @NonNull ConstraintLayout constPin, @NonNull ConstraintLayout constraintLayout,
      @NonNull CustomToolbar customToolbarSetLock, @NonNull TextView dropdownPasscode,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewLockCount,
      @NonNull KnockIndicator knockIndicator, @NonNull KnockLockView knockLockView,
      @NonNull PatternView patternView, @NonNull PinIndicator pinIndicatorView,
      @NonNull PinLockView pinLockView, @NonNull CircularProgressIndicator progress,
      @NonNull TextView setLockInfoText, @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.actSetLockTop = actSetLockTop;
    this.btnCreateAndSave = btnCreateAndSave;
    this.btnSelectPassType = btnSelectPassType;
    this.cardButtonProgress = cardButtonProgress;
    this.cardViewSelectPasswordType = cardViewSelectPasswordType;
    this.constKnockCode = constKnockCode;
    this.constPattern = constPattern;
    this.constPin = constPin;
    this.constraintLayout = constraintLayout;
    this.customToolbarSetLock = customToolbarSetLock;
    this.dropdownPasscode = dropdownPasscode;
    this.imageView4 = imageView4;
    this.imageViewLockCount = imageViewLockCount;
    this.knockIndicator = knockIndicator;
    this.knockLockView = knockLockView;
    this.patternView = patternView;
    this.pinIndicatorView = pinIndicatorView;
    this.pinLockView = pinLockView;
    this.progress = progress;
    this.setLockInfoText = setLockInfoText;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned tree belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, the inflater would return parent instead of
    // the layout root, and bind would then search the wrong view. The parent, when given, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_set_lock, parent, false);
    // With attachToParent true the parent must be non-null, since it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, skipping the
    // remaining lookups and the return; the block cannot finish normally because it ends in a
    // return.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      ConstraintLayout actSetLockTop = (ConstraintLayout) rootView;

      id = R.id.btnCreateAndSave;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no view has the id. A view with the id but of another type passes the lookup and
      // fails with ClassCastException at this assignment instead.
      MaterialButton btnCreateAndSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAndSave == null) {
        break missingId;
      }

      id = R.id.btnSelectPassType;
      ConstraintLayout btnSelectPassType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPassType == null) {
        break missingId;
      }

      id = R.id.cardButtonProgress;
      MaterialCardView cardButtonProgress = ViewBindings.findChildViewById(rootView, id);
      // Example: if the button and btnSelectPassType are found but this card is not, id still
      // holds R.id.cardButtonProgress at the break, so that is the name reported and the later
      // lookups never run.
      if (cardButtonProgress == null) {
        break missingId;
      }

      id = R.id.cardViewSelectPasswordType;
      MaterialCardView cardViewSelectPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectPasswordType == null) {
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

      // The id const_pin fills the field constPin; error messages use the id's resource name, not
      // the field name.
      id = R.id.const_pin;
      ConstraintLayout constPin = ViewBindings.findChildViewById(rootView, id);
      if (constPin == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.customToolbarSetLock;
      CustomToolbar customToolbarSetLock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarSetLock == null) {
        break missingId;
      }

      id = R.id.dropdown_passcode;
      TextView dropdownPasscode = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPasscode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageViewLockCount;
      ImageView imageViewLockCount = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockCount == null) {
        break missingId;
      }

      id = R.id.knock_indicator;
      KnockIndicator knockIndicator = ViewBindings.findChildViewById(rootView, id);
      if (knockIndicator == null) {
        break missingId;
      }

      id = R.id.knock_lock_view;
      KnockLockView knockLockView = ViewBindings.findChildViewById(rootView, id);
      if (knockLockView == null) {
        break missingId;
      }

      id = R.id.patternView;
      PatternView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.pin_indicator_view;
      PinIndicator pinIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pinIndicatorView == null) {
        break missingId;
      }

      id = R.id.pin_lock_view;
      PinLockView pinLockView = ViewBindings.findChildViewById(rootView, id);
      if (pinLockView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.setLockInfoText;
      TextView setLockInfoText = ViewBindings.findChildViewById(rootView, id);
      if (setLockInfoText == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found their views; the root is cast again for
      // rootView, which is the same object as actSetLockTop.
      return new FragmentSetLockBinding((ConstraintLayout) rootView, actSetLockTop,
          btnCreateAndSave, btnSelectPassType, cardButtonProgress, cardViewSelectPasswordType,
          constKnockCode, constPattern, constPin, constraintLayout, customToolbarSetLock,
          dropdownPasscode, imageView4, imageViewLockCount, knockIndicator, knockLockView,
          patternView, pinIndicatorView, pinLockView, progress, setLockInfoText, switcher);
    }
    // Runs only after a break; id holds the failed lookup's id, and getResourceName turns it into
    // the full resource name with package, type and entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are missing, because the lookups
    // stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
