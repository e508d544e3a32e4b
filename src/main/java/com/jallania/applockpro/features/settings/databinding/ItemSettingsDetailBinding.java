package com.jallania.applockpro.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds R.layout.item_settings_detail, the card of one settings detail item (SettingsAdapter).
 */
public final class ItemSettingsDetailBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ProgressBar progressSound;

  @NonNull
  public final TextView holder;

  @NonNull
  public final TextView descriptionView;

  private ItemSettingsDetailBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LottieAnimationView lottieView,
      @NonNull GifImageView gifView, @NonNull ImageView iconView, @NonNull ImageView premiumIcon,
      @NonNull ProgressBar progressSound, @NonNull TextView holder,
      @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.lottieView = lottieView;
    this.gifView = gifView;
    this.iconView = iconView;
    this.premiumIcon = premiumIcon;
    this.progressSound = progressSound;
    this.holder = holder;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.item_settings_detail, parent, false));
  }

  @NonNull
  public static ItemSettingsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.consItem;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.gif_fake_crash;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.gif_unlock;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView premiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (premiumIcon == null) {
        break missingId;
      }

      id = R.id.progressSound;
      ProgressBar progressSound = ViewBindings.findChildViewById(rootView, id);
      if (progressSound == null) {
        break missingId;
      }

      id = R.id.txtRelockTimeValue;
      TextView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      return new ItemSettingsDetailBinding((MaterialCardView) rootView, containerLayout,
          lottieView, gifView, iconView, premiumIcon, progressSound, holder, descriptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
