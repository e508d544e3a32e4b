package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_theme_preview_new. All fields are non-null once bind succeeds.
 */
public final class FragmentThemePreviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialCardView btnDownloadTheme;

  @NonNull
  public final MaterialButton btnUpgradeToDownload;

  @NonNull
  public final MaterialButton btnUseThisTheme;

  @NonNull
  public final MaterialButton btnWatchAdToDownload;

  @NonNull
  public final Guideline guidelineBottomPercent;

  @NonNull
  public final Guideline guidelineTopPercent;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutCustom;

  @NonNull
  public final ShimmerFrameLayout layoutShimmer;

  @NonNull
  public final ProgressBar progressSetButton;

  @NonNull
  public final ProgressBar progressWatchAds;

  @NonNull
  public final ImageView svgPasscode;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final ViewSwitcher switcherDownload;

  @NonNull
  public final ViewSwitcher switcherMain;

  @NonNull
  public final ViewSwitcher switcherNormal;

  @NonNull
  public final ViewSwitcher switcherWatchAds;

  @NonNull
  public final TextView textPasscode;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentThemePreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnDownload,
      @NonNull MaterialCardView btnDownloadTheme, @NonNull MaterialButton btnUpgradeToDownload,
      @NonNull MaterialButton btnUseThisTheme, @NonNull MaterialButton btnWatchAdToDownload,
      @NonNull Guideline guidelineBottomPercent, @NonNull Guideline guidelineTopPercent,
      @NonNull ImageView imageBackground, @NonNull ImageView imageIcon,
      @NonNull ImageView indicator, @NonNull ConstraintLayout layoutAction,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutCustom,
      @NonNull ShimmerFrameLayout layoutShimmer, @NonNull ProgressBar progressSetButton,
      @NonNull ProgressBar progressWatchAds, @NonNull ImageView svgPasscode,
      @NonNull ViewSwitcher switcher, @NonNull ViewSwitcher switcherDownload,
      @NonNull ViewSwitcher switcherMain, @NonNull ViewSwitcher switcherNormal,
      @NonNull ViewSwitcher switcherWatchAds, @NonNull TextView textPasscode,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnDownloadTheme = btnDownloadTheme;
    this.btnUpgradeToDownload = btnUpgradeToDownload;
    this.btnUseThisTheme = btnUseThisTheme;
    this.btnWatchAdToDownload = btnWatchAdToDownload;
    this.guidelineBottomPercent = guidelineBottomPercent;
    this.guidelineTopPercent = guidelineTopPercent;
    this.imageBackground = imageBackground;
    this.imageIcon = imageIcon;
    this.indicator = indicator;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
    this.layoutCustom = layoutCustom;
    this.layoutShimmer = layoutShimmer;
    this.progressSetButton = progressSetButton;
    this.progressWatchAds = progressWatchAds;
    this.svgPasscode = svgPasscode;
    this.switcher = switcher;
    this.switcherDownload = switcherDownload;
    this.switcherMain = switcherMain;
    this.switcherNormal = switcherNormal;
    this.switcherWatchAds = switcherWatchAds;
    this.textPasscode = textPasscode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_preview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePreviewNewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_download_theme;
      MaterialCardView btnDownloadTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadTheme == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_to_download;
      MaterialButton btnUpgradeToDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeToDownload == null) {
        break missingId;
      }

      id = R.id.btn_use_this_theme;
      MaterialButton btnUseThisTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnUseThisTheme == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad_to_download;
      MaterialButton btnWatchAdToDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAdToDownload == null) {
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

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_action;
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_custom;
      ConstraintLayout layoutCustom = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustom == null) {
        break missingId;
      }

      id = R.id.layout_shimmer;
      ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }

      id = R.id.progress_set_button;
      ProgressBar progressSetButton = ViewBindings.findChildViewById(rootView, id);
      if (progressSetButton == null) {
        break missingId;
      }

      id = R.id.progress_watch_ads;
      ProgressBar progressWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (progressWatchAds == null) {
        break missingId;
      }

      id = R.id.svg_passcode;
      ImageView svgPasscode = ViewBindings.findChildViewById(rootView, id);
      if (svgPasscode == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_download;
      ViewSwitcher switcherDownload = ViewBindings.findChildViewById(rootView, id);
      if (switcherDownload == null) {
        break missingId;
      }

      id = R.id.switcher_main;
      ViewSwitcher switcherMain = ViewBindings.findChildViewById(rootView, id);
      if (switcherMain == null) {
        break missingId;
      }

      id = R.id.switcher_normal;
      ViewSwitcher switcherNormal = ViewBindings.findChildViewById(rootView, id);
      if (switcherNormal == null) {
        break missingId;
      }

      id = R.id.switcher_watch_ads;
      ViewSwitcher switcherWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (switcherWatchAds == null) {
        break missingId;
      }

      id = R.id.text_passcode;
      TextView textPasscode = ViewBindings.findChildViewById(rootView, id);
      if (textPasscode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentThemePreviewNewBinding((ConstraintLayout) rootView, btnDelete, btnDownload,
          btnDownloadTheme, btnUpgradeToDownload, btnUseThisTheme, btnWatchAdToDownload,
          guidelineBottomPercent, guidelineTopPercent, imageBackground, imageIcon, indicator,
          layoutAction, layoutContent, layoutCustom, layoutShimmer, progressSetButton,
          progressWatchAds, svgPasscode, switcher, switcherDownload, switcherMain, switcherNormal,
          switcherWatchAds, textPasscode, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
