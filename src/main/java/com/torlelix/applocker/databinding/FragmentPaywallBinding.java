/*
 * Binds the paywall layout's views to typed fields, so callers reach them without repeated id
 * lookups. A caller either inflates the layout through an inflate overload, which ends in bind, or
 * passes an already inflated root straight to bind. bind looks up each required child by id in a
 * fixed order and hands them all to the private constructor. The first child not found aborts
 * binding with an exception naming its id, and the finished object holds only view references.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.SeeMoreTextview;
import com.google.android.material.button.MaterialButton;

public final class FragmentPaywallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it receives to NestedScrollView,
   * so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public view field is final and set once by the constructor, so each refers to the same
   * view instance for the life of the binding.
   */
  @NonNull
  public final ImageView closePaywall;

  @NonNull
  public final Guideline guideline122;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final Guideline guideline53;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final MaterialButton purchaseAction;

  @NonNull
  public final ImageView purchaseImage;

  @NonNull
  public final ConstraintLayout purchaseTopLayout;

  @NonNull
  public final AppCompatTextView restoreAction;

  @NonNull
  public final TextView subscriptionExpand;

  /**
   * Declared with the SeeMoreTextview type, so the generic lookup in bind yields that subclass and
   * callers reach its own methods without casting.
   */
  @NonNull
  public final SeeMoreTextview subscriptionExpanded;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentPaywallBinding(@NonNull NestedScrollView rootView, @NonNull ImageView closePaywall,
      @NonNull Guideline guideline122, @NonNull Guideline guideline52,
      @NonNull Guideline guideline53, @NonNull Guideline guideline9,
      @NonNull MaterialButton purchaseAction, @NonNull ImageView purchaseImage,
      @NonNull ConstraintLayout purchaseTopLayout, @NonNull AppCompatTextView restoreAction,
      @NonNull TextView subscriptionExpand, @NonNull SeeMoreTextview subscriptionExpanded,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.closePaywall = closePaywall;
    this.guideline122 = guideline122;
    this.guideline52 = guideline52;
    this.guideline53 = guideline53;
    this.guideline9 = guideline9;
    this.purchaseAction = purchaseAction;
    this.purchaseImage = purchaseImage;
    this.purchaseTopLayout = purchaseTopLayout;
    this.restoreAction = restoreAction;
    this.subscriptionExpand = subscriptionExpand;
    this.subscriptionExpanded = subscriptionExpanded;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params; inflate then
    // returns the layout's own root rather than the parent, which bind needs, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block, and only a full set of views reaches the
    // return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.close_paywall;
      // findChildViewById searches below the root by id and yields null rather than throwing when
      // the view is absent.
      ImageView closePaywall = ViewBindings.findChildViewById(rootView, id);
      if (closePaywall == null) {
        break missingId;
      }

      id = R.id.guideline12_2;
      Guideline guideline122 = ViewBindings.findChildViewById(rootView, id);
      if (guideline122 == null) {
        break missingId;
      }

      id = R.id.guideline5_2;
      Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.guideline5_3;
      Guideline guideline53 = ViewBindings.findChildViewById(rootView, id);
      if (guideline53 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.purchase_action;
      MaterialButton purchaseAction = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAction == null) {
        break missingId;
      }

      id = R.id.purchase_image;
      ImageView purchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (purchaseImage == null) {
        break missingId;
      }

      id = R.id.purchase_top_layout;
      ConstraintLayout purchaseTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTopLayout == null) {
        break missingId;
      }

      id = R.id.restore_action;
      AppCompatTextView restoreAction = ViewBindings.findChildViewById(rootView, id);
      if (restoreAction == null) {
        break missingId;
      }

      id = R.id.subscription_expand;
      TextView subscriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpand == null) {
        break missingId;
      }

      id = R.id.subscription_expanded;
      SeeMoreTextview subscriptionExpanded = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpanded == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new FragmentPaywallBinding((NestedScrollView) rootView, closePaywall, guideline122,
          guideline52, guideline53, guideline9, purchaseAction, purchaseImage, purchaseTopLayout,
          restoreAction, subscriptionExpand, subscriptionExpanded, textView4, textView5);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; for example, if both purchase_action and textView5 are absent, only purchase_action
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
