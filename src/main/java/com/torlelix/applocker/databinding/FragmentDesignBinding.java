package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.fragment_design. All fields are non-null once bind succeeds.
 */
public final class FragmentDesignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView goToMyThemesCard;

  @NonNull
  public final Guideline guidelineBottomPercent;

  @NonNull
  public final Guideline guidelineTopPercent;

  @NonNull
  public final ImageView imageSelectedPreview;

  @NonNull
  public final ImageView imageStrech;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final ConstraintLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutStandart;

  @NonNull
  public final ConstraintLayout layoutStrech;

  @NonNull
  public final RecyclerView recylerViewThemeItem;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ImageView svgPasscode;

  @NonNull
  public final RadioButton switchSmartTheme;

  @NonNull
  public final RadioButton switchStandartTheme;

  @NonNull
  public final ViewSwitcher switcherPreview;

  @NonNull
  public final ViewSwitcher switcherThemes;

  @NonNull
  public final TextView textPasscode;

  @NonNull
  public final RadioGroup themeRadioGroup;

  @NonNull
  public final TextView themeSubtitle;

  @NonNull
  public final TextView themeTitle;

  private FragmentDesignBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView goToMyThemesCard, @NonNull Guideline guidelineBottomPercent,
      @NonNull Guideline guidelineTopPercent, @NonNull ImageView imageSelectedPreview,
      @NonNull ImageView imageStrech, @NonNull ImageView indicator,
      @NonNull ConstraintLayout layoutPreview, @NonNull ConstraintLayout layoutSmart,
      @NonNull ConstraintLayout layoutStandart, @NonNull ConstraintLayout layoutStrech,
      @NonNull RecyclerView recylerViewThemeItem, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ImageView svgPasscode, @NonNull RadioButton switchSmartTheme,
      @NonNull RadioButton switchStandartTheme, @NonNull ViewSwitcher switcherPreview,
      @NonNull ViewSwitcher switcherThemes, @NonNull TextView textPasscode,
      @NonNull RadioGroup themeRadioGroup, @NonNull TextView themeSubtitle,
      @NonNull TextView themeTitle) {
    this.rootView = rootView;
    this.goToMyThemesCard = goToMyThemesCard;
    this.guidelineBottomPercent = guidelineBottomPercent;
    this.guidelineTopPercent = guidelineTopPercent;
    this.imageSelectedPreview = imageSelectedPreview;
    this.imageStrech = imageStrech;
    this.indicator = indicator;
    this.layoutPreview = layoutPreview;
    this.layoutSmart = layoutSmart;
    this.layoutStandart = layoutStandart;
    this.layoutStrech = layoutStrech;
    this.recylerViewThemeItem = recylerViewThemeItem;
    this.shimmer = shimmer;
    this.svgPasscode = svgPasscode;
    this.switchSmartTheme = switchSmartTheme;
    this.switchStandartTheme = switchStandartTheme;
    this.switcherPreview = switcherPreview;
    this.switcherThemes = switcherThemes;
    this.textPasscode = textPasscode;
    this.themeRadioGroup = themeRadioGroup;
    this.themeSubtitle = themeSubtitle;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.go_to_my_themes_card;
      MaterialCardView goToMyThemesCard = ViewBindings.findChildViewById(rootView, id);
      if (goToMyThemesCard == null) {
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

      id = R.id.image_selected_preview;
      ImageView imageSelectedPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedPreview == null) {
        break missingId;
      }

      id = R.id.image_strech;
      ImageView imageStrech = ViewBindings.findChildViewById(rootView, id);
      if (imageStrech == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      ConstraintLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_smart;
      ConstraintLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      id = R.id.layout_standart;
      ConstraintLayout layoutStandart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandart == null) {
        break missingId;
      }

      id = R.id.layout_strech;
      ConstraintLayout layoutStrech = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrech == null) {
        break missingId;
      }

      id = R.id.recyler_view_theme_item;
      RecyclerView recylerViewThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (recylerViewThemeItem == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.svg_passcode;
      ImageView svgPasscode = ViewBindings.findChildViewById(rootView, id);
      if (svgPasscode == null) {
        break missingId;
      }

      id = R.id.switch_smart_theme;
      RadioButton switchSmartTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchSmartTheme == null) {
        break missingId;
      }

      id = R.id.switch_standart_theme;
      RadioButton switchStandartTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchStandartTheme == null) {
        break missingId;
      }

      id = R.id.switcher_preview;
      ViewSwitcher switcherPreview = ViewBindings.findChildViewById(rootView, id);
      if (switcherPreview == null) {
        break missingId;
      }

      id = R.id.switcher_themes;
      ViewSwitcher switcherThemes = ViewBindings.findChildViewById(rootView, id);
      if (switcherThemes == null) {
        break missingId;
      }

      id = R.id.text_passcode;
      TextView textPasscode = ViewBindings.findChildViewById(rootView, id);
      if (textPasscode == null) {
        break missingId;
      }

      id = R.id.theme_radio_group;
      RadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      id = R.id.theme_subtitle;
      TextView themeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (themeSubtitle == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      return new FragmentDesignBinding((NestedScrollView) rootView, goToMyThemesCard,
          guidelineBottomPercent, guidelineTopPercent, imageSelectedPreview, imageStrech, indicator,
          layoutPreview, layoutSmart, layoutStandart, layoutStrech, recylerViewThemeItem, shimmer,
          svgPasscode, switchSmartTheme, switchStandartTheme, switcherPreview, switcherThemes,
          textPasscode, themeRadioGroup, themeSubtitle, themeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
