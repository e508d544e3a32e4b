/*
 * Collects typed references to the views of a layout whose root is a NestedScrollView, including a
 * RecyclerView, two cards, a button, images and texts. inflate builds the tree and passes its root
 * to bind; bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, and otherwise creates the binding through the private constructor.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentSettingsMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button actionPurchase;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final MaterialCardView helpSpecialConfig;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imgSettingsParent;

  @NonNull
  public final MaterialCardView purchaseBanner;

  @NonNull
  public final RecyclerView recylerViewSettingsMain;

  /**
   * Not a separate child: bind stores the root scroll view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView txtSettingsParentTitle;

  private FragmentSettingsMainBinding(@NonNull NestedScrollView rootView,
      @NonNull Button actionPurchase, @NonNull ImageView bannerImg,
      @NonNull MaterialCardView helpSpecialConfig, @NonNull ImageView imageView12,
      @NonNull ImageView imgSettingsParent, @NonNull MaterialCardView purchaseBanner,
      @NonNull RecyclerView recylerViewSettingsMain, @NonNull NestedScrollView scroll,
      @NonNull TextView text, @NonNull TextView txtSettingsParentTitle) {
    this.rootView = rootView;
    this.actionPurchase = actionPurchase;
    this.bannerImg = bannerImg;
    this.helpSpecialConfig = helpSpecialConfig;
    this.imageView12 = imageView12;
    this.imgSettingsParent = imgSettingsParent;
    this.purchaseBanner = purchaseBanner;
    this.recylerViewSettingsMain = recylerViewSettingsMain;
    this.scroll = scroll;
    this.text = text;
    this.txtSettingsParentTitle = txtSettingsParentTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind rather than
    // parent; attaching, when asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block to the throw below, with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.actionPurchase;
      Button actionPurchase = ViewBindings.findChildViewById(rootView, id);
      if (actionPurchase == null) {
        break missingId;
      }

      // The id banner_img fills the field bannerImg; the error message shows the id's resource
      // name, not the field name.
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.help_special_config;
      MaterialCardView helpSpecialConfig = ViewBindings.findChildViewById(rootView, id);
      if (helpSpecialConfig == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imgSettingsParent;
      ImageView imgSettingsParent = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsParent == null) {
        break missingId;
      }

      id = R.id.purchase_banner;
      MaterialCardView purchaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (purchaseBanner == null) {
        break missingId;
      }

      id = R.id.recylerViewSettingsMain;
      RecyclerView recylerViewSettingsMain = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewSettingsMain == null) {
        break missingId;
      }

      // The root is not looked up, so id is left unchanged. The cast comes after seven lookups, so
      // a view missing among them is reported before a root of the wrong type could raise
      // ClassCastException.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.txtSettingsParentTitle;
      TextView txtSettingsParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsParentTitle == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeeded; the root is passed twice, as rootView
      // and as scroll.
      return new FragmentSettingsMainBinding((NestedScrollView) rootView, actionPurchase,
          bannerImg, helpSpecialConfig, imageView12, imgSettingsParent, purchaseBanner,
          recylerViewSettingsMain, scroll, text, txtSettingsParentTitle);
    }
    // Example: if text is missing, id holds R.id.text here, txtSettingsParentTitle is never looked
    // up, and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
