package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.item_my_theme. All fields are non-null once bind succeeds.
 */
public final class ItemMyThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBackground;

  @NonNull
  public final Guideline guidelineBottomPercent;

  @NonNull
  public final Guideline guidelineTopPercent;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final FrameLayout layoutSelected;

  @NonNull
  public final ImageView svgPasscode;

  @NonNull
  public final TextView textPasscode;

  private ItemMyThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardBackground, @NonNull Guideline guidelineBottomPercent,
      @NonNull Guideline guidelineTopPercent, @NonNull ImageView imagePreview,
      @NonNull ImageView indicator, @NonNull FrameLayout layoutSelected,
      @NonNull ImageView svgPasscode, @NonNull TextView textPasscode) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.guidelineBottomPercent = guidelineBottomPercent;
    this.guidelineTopPercent = guidelineTopPercent;
    this.imagePreview = imagePreview;
    this.indicator = indicator;
    this.layoutSelected = layoutSelected;
    this.svgPasscode = svgPasscode;
    this.textPasscode = textPasscode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyThemeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.card_background;
      MaterialCardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_percent;
      Guideline guidelineBottomPercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPercent == null) {
        break missingId;
      }

      id = R.id.guideline_top_percent;
      Guideline guidelineTopPercent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPercent == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_selected;
      FrameLayout layoutSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelected == null) {
        break missingId;
      }

      id = R.id.svg_passcode;
      ImageView svgPasscode = ViewBindings.findChildViewById(rootView, id);
      if (svgPasscode == null) {
        break missingId;
      }

      id = R.id.text_passcode;
      TextView textPasscode = ViewBindings.findChildViewById(rootView, id);
      if (textPasscode == null) {
        break missingId;
      }

      return new ItemMyThemeBinding((ConstraintLayout) rootView, cardBackground,
          guidelineBottomPercent, guidelineTopPercent, imagePreview, indicator, layoutSelected,
          svgPasscode, textPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
