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
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_create_theme. All fields are non-null once bind succeeds.
 */
public final class FragmentCreateThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final MaterialCardView cardBackgroundImage;

  @NonNull
  public final MaterialCardView cardColor1;

  @NonNull
  public final MaterialCardView cardColor2;

  @NonNull
  public final MaterialCardView cardCustomPreview;

  @NonNull
  public final MaterialCardView cardForegroundColor1;

  @NonNull
  public final MaterialCardView cardForegroundColor2;

  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageBackgroundCardSelected;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView imageSelectedColor1;

  @NonNull
  public final ImageView imageSelectedColor2;

  @NonNull
  public final ImageView imageSelectedPreview;

  @NonNull
  public final ImageView svgPasscode;

  @NonNull
  public final ViewSwitcher switcherPreview;

  @NonNull
  public final TextView textBackground;

  @NonNull
  public final TextView textTitleColor1;

  @NonNull
  public final TextView textTitleColor2;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentCreateThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardBackground, @NonNull MaterialCardView cardBackgroundImage,
      @NonNull MaterialCardView cardColor1, @NonNull MaterialCardView cardColor2,
      @NonNull MaterialCardView cardCustomPreview, @NonNull MaterialCardView cardForegroundColor1,
      @NonNull MaterialCardView cardForegroundColor2, @NonNull MaterialCardView cardPreview,
      @NonNull ImageView imageBackground, @NonNull ImageView imageBackgroundCardSelected,
      @NonNull ImageView imagePreview, @NonNull ImageView imageSelectedColor1,
      @NonNull ImageView imageSelectedColor2, @NonNull ImageView imageSelectedPreview,
      @NonNull ImageView svgPasscode, @NonNull ViewSwitcher switcherPreview,
      @NonNull TextView textBackground, @NonNull TextView textTitleColor1,
      @NonNull TextView textTitleColor2, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.cardBackgroundImage = cardBackgroundImage;
    this.cardColor1 = cardColor1;
    this.cardColor2 = cardColor2;
    this.cardCustomPreview = cardCustomPreview;
    this.cardForegroundColor1 = cardForegroundColor1;
    this.cardForegroundColor2 = cardForegroundColor2;
    this.cardPreview = cardPreview;
    this.imageBackground = imageBackground;
    this.imageBackgroundCardSelected = imageBackgroundCardSelected;
    this.imagePreview = imagePreview;
    this.imageSelectedColor1 = imageSelectedColor1;
    this.imageSelectedColor2 = imageSelectedColor2;
    this.imageSelectedPreview = imageSelectedPreview;
    this.svgPasscode = svgPasscode;
    this.switcherPreview = switcherPreview;
    this.textBackground = textBackground;
    this.textTitleColor1 = textTitleColor1;
    this.textTitleColor2 = textTitleColor2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateThemeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.card_background;
      MaterialCardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_background_image;
      MaterialCardView cardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.card_color1;
      MaterialCardView cardColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cardColor1 == null) {
        break missingId;
      }

      id = R.id.card_color2;
      MaterialCardView cardColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cardColor2 == null) {
        break missingId;
      }

      id = R.id.card_custom_preview;
      MaterialCardView cardCustomPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardCustomPreview == null) {
        break missingId;
      }

      id = R.id.card_foreground_color1;
      MaterialCardView cardForegroundColor1 = ViewBindings.findChildViewById(rootView, id);
      if (cardForegroundColor1 == null) {
        break missingId;
      }

      id = R.id.card_foreground_color2;
      MaterialCardView cardForegroundColor2 = ViewBindings.findChildViewById(rootView, id);
      if (cardForegroundColor2 == null) {
        break missingId;
      }

      id = R.id.card_preview;
      MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_background_card_selected;
      ImageView imageBackgroundCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundCardSelected == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.image_selected_color1;
      ImageView imageSelectedColor1 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedColor1 == null) {
        break missingId;
      }

      id = R.id.image_selected_color2;
      ImageView imageSelectedColor2 = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedColor2 == null) {
        break missingId;
      }

      id = R.id.image_selected_preview;
      ImageView imageSelectedPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedPreview == null) {
        break missingId;
      }

      id = R.id.svg_passcode;
      ImageView svgPasscode = ViewBindings.findChildViewById(rootView, id);
      if (svgPasscode == null) {
        break missingId;
      }

      id = R.id.switcher_preview;
      ViewSwitcher switcherPreview = ViewBindings.findChildViewById(rootView, id);
      if (switcherPreview == null) {
        break missingId;
      }

      id = R.id.text_background;
      TextView textBackground = ViewBindings.findChildViewById(rootView, id);
      if (textBackground == null) {
        break missingId;
      }

      id = R.id.text_title_color1;
      TextView textTitleColor1 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleColor1 == null) {
        break missingId;
      }

      id = R.id.text_title_color2;
      TextView textTitleColor2 = ViewBindings.findChildViewById(rootView, id);
      if (textTitleColor2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCreateThemeBinding((ConstraintLayout) rootView, cardBackground,
          cardBackgroundImage, cardColor1, cardColor2, cardCustomPreview, cardForegroundColor1,
          cardForegroundColor2, cardPreview, imageBackground, imageBackgroundCardSelected,
          imagePreview, imageSelectedColor1, imageSelectedColor2, imageSelectedPreview, svgPasscode,
          switcherPreview, textBackground, textTitleColor1, textTitleColor2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
