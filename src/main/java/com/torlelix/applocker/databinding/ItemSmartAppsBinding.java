/*
 * Binds the item_smart_apps layout, whose only view is a ShapeableImageView at the top. Because no
 * descendants are needed, bind does no id lookups and cannot report a missing child. The private
 * root and the public icon are the same view.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlelix.applocker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSmartAppsBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView icon;

  private ItemSmartAppsBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the image view itself; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_smart_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartAppsBinding bind(@NonNull View rootView) {
    // A null cast would succeed, so without this check a null argument would silently end up in
    // both fields; instead it throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view that is not a ShapeableImageView throws ClassCastException here.
    ShapeableImageView icon = (ShapeableImageView) rootView;

    return new ItemSmartAppsBinding((ShapeableImageView) rootView, icon);
  }
}
