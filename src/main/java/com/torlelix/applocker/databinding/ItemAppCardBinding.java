package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.item_app_card. All fields are non-null once bind succeeds.
 */
public final class ItemAppCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCardImgapp;

  @NonNull
  public final ImageView appCardImglock;

  @NonNull
  public final TextView appCardTxt;

  private ItemAppCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appCardImgapp,
      @NonNull ImageView appCardImglock, @NonNull TextView appCardTxt) {
    this.rootView = rootView;
    this.appCardImgapp = appCardImgapp;
    this.appCardImglock = appCardImglock;
    this.appCardTxt = appCardTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCardBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.app_card_imgapp;
      ImageView appCardImgapp = ViewBindings.findChildViewById(rootView, id);
      if (appCardImgapp == null) {
        break missingId;
      }

      id = R.id.app_card_imglock;
      ImageView appCardImglock = ViewBindings.findChildViewById(rootView, id);
      if (appCardImglock == null) {
        break missingId;
      }

      id = R.id.app_card_txt;
      TextView appCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (appCardTxt == null) {
        break missingId;
      }

      return new ItemAppCardBinding((ConstraintLayout) rootView, appCardImgapp, appCardImglock,
          appCardTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
