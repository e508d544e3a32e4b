/*
 * Gives typed access to the views of the item_settings_child layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its top view
 * to bind. bind finds each required descendant by id, casts the top view to ConstraintLayout and
 * hands everything to the private constructor. Callers that already hold an inflated view call
 * bind directly. Every field is final, so an instance keeps the same views for its whole life.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;
import com.rm.rmswitch.RMSwitch;

public final class ItemSettingsChildBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns exactly the view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewSettingsChild;

  @NonNull
  public final ImageView imgActionChild;

  @NonNull
  public final ImageView imgSettingsChild;

  @NonNull
  public final LinearLayout linearSwitch;

  @NonNull
  public final RMSwitch switchChild;

  @NonNull
  public final TextView txtSettingsChildDescription;

  @NonNull
  public final TextView txtSettingsChildTitle;

  /**
   * Holds the descendant whose id is R.id.view; it is a different object from the top view
   * returned by getRoot.
   */
  @NonNull
  public final View view;

  private ItemSettingsChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewSettingsChild, @NonNull ImageView imgActionChild,
      @NonNull ImageView imgSettingsChild, @NonNull LinearLayout linearSwitch,
      @NonNull RMSwitch switchChild, @NonNull TextView txtSettingsChildDescription,
      @NonNull TextView txtSettingsChildTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cardViewSettingsChild = cardViewSettingsChild;
    this.imgActionChild = imgActionChild;
    this.imgSettingsChild = imgSettingsChild;
    this.linearSwitch = linearSwitch;
    this.switchChild = switchChild;
    this.txtSettingsChildDescription = txtSettingsChildDescription;
    this.txtSettingsChildTitle = txtSettingsChildTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated top view gets no layout params from a container and is
    // attached nowhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view, which bind needs,
    // rather than the parent; passing parent still lets it supply layout params. Attaching is done
    // by the addView call below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first absent
    // view, and the order of the steps decides which one is reported. For example, if only
    // imgActionChild is missing, id holds R.id.imgActionChild when control leaves the block.
    missingId: {
      id = R.id.cardViewSettingsChild;
      // findChildViewById searches the views below rootView, not rootView itself, so the top view
      // can never match one of these ids.
      MaterialCardView cardViewSettingsChild = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSettingsChild == null) {
        break missingId;
      }

      id = R.id.imgActionChild;
      ImageView imgActionChild = ViewBindings.findChildViewById(rootView, id);
      if (imgActionChild == null) {
        break missingId;
      }

      id = R.id.imgSettingsChild;
      ImageView imgSettingsChild = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsChild == null) {
        break missingId;
      }

      id = R.id.linearSwitch;
      LinearLayout linearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitch == null) {
        break missingId;
      }

      id = R.id.switchChild;
      RMSwitch switchChild = ViewBindings.findChildViewById(rootView, id);
      if (switchChild == null) {
        break missingId;
      }

      id = R.id.txtSettingsChildDescription;
      TextView txtSettingsChildDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsChildDescription == null) {
        break missingId;
      }

      id = R.id.txtSettingsChildTitle;
      TextView txtSettingsChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsChildTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast is only reached after all eight lookups succeed; a top view that is not a
      // ConstraintLayout then throws ClassCastException instead of the NullPointerException used
      // for absent views.
      return new ItemSettingsChildBinding((ConstraintLayout) rootView, cardViewSettingsChild,
          imgActionChild, imgSettingsChild, linearSwitch, switchChild, txtSettingsChildDescription,
          txtSettingsChildTitle, view);
    }
    // Only reached by a break. getResourceName gives the package-qualified resource name of the
    // absent id, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
