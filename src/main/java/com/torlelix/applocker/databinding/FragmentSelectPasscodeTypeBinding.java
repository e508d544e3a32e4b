/*
 * Binds the passcode-type selection screen to typed fields: the next button, three ToolsItemCard
 * views, an inner layout and the toolbar. inflate inflates the layout and hands its root to bind,
 * which resolves the six children by id in a fixed order, or throws an exception naming the first
 * id that is missing.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentSelectPasscodeTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout must have that
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ToolsItemCard cardKnockCode;

  @NonNull
  public final ToolsItemCard cardPattern;

  @NonNull
  public final ToolsItemCard cardPin;

  /**
   * A nested ConstraintLayout found below the root, and a different view from rootView even though
   * both share the type.
   */
  @NonNull
  public final ConstraintLayout layoutPasscode;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentSelectPasscodeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ToolsItemCard cardKnockCode,
      @NonNull ToolsItemCard cardPattern, @NonNull ToolsItemCard cardPin,
      @NonNull ConstraintLayout layoutPasscode, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardKnockCode = cardKnockCode;
    this.cardPattern = cardPattern;
    this.cardPin = cardPin;
    this.layoutPasscode = layoutPasscode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPasscodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPasscodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root, which bind expects,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_select_passcode_type, parent, false);
    // parent must be non-null here, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPasscodeTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block to the throw; the return inside it runs only after
    // all six lookups succeed.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_knock_code;
      ToolsItemCard cardKnockCode = ViewBindings.findChildViewById(rootView, id);
      if (cardKnockCode == null) {
        break missingId;
      }

      id = R.id.card_pattern;
      ToolsItemCard cardPattern = ViewBindings.findChildViewById(rootView, id);
      if (cardPattern == null) {
        break missingId;
      }

      id = R.id.card_pin;
      ToolsItemCard cardPin = ViewBindings.findChildViewById(rootView, id);
      if (cardPin == null) {
        break missingId;
      }

      id = R.id.layout_passcode;
      ConstraintLayout layoutPasscode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasscode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three cards are passed in knock code, pattern, pin order, matching the constructor's
      // parameters.
      return new FragmentSelectPasscodeTypeBinding((ConstraintLayout) rootView, btnNext,
          cardKnockCode, cardPattern, cardPin, layoutPasscode, toolbar);
    }
    // id is the first id whose lookup returned null; for example, if both card_pattern and toolbar
    // were missing, card_pattern is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
