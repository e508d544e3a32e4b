package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.item_tools. All fields are non-null once bind succeeds.
 */
public final class ItemToolsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView textToolAd;

  @NonNull
  public final TextView textToolSubTitle;

  @NonNull
  public final TextView textToolTitle;

  private ItemToolsBinding(@NonNull View rootView, @NonNull ImageView iconRight,
      @NonNull ImageView ivLeftIcon, @NonNull TextView textToolAd,
      @NonNull TextView textToolSubTitle, @NonNull TextView textToolTitle) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.ivLeftIcon = ivLeftIcon;
    this.textToolAd = textToolAd;
    this.textToolSubTitle = textToolSubTitle;
    this.textToolTitle = textToolTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_tools, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemToolsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.text_tool_ad;
      TextView textToolAd = ViewBindings.findChildViewById(rootView, id);
      if (textToolAd == null) {
        break missingId;
      }

      id = R.id.text_tool_sub_title;
      TextView textToolSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolSubTitle == null) {
        break missingId;
      }

      id = R.id.text_tool_title;
      TextView textToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolTitle == null) {
        break missingId;
      }

      return new ItemToolsBinding(rootView, iconRight, ivLeftIcon, textToolAd, textToolSubTitle,
          textToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
