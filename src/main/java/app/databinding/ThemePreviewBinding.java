package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.theme_preview. All fields are non-null once bind succeeds.
 */
public final class ThemePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView applyCustomCard;

  @NonNull
  public final MaterialButton btnActionPrimary;

  @NonNull
  public final MaterialButton btnActionSecondary;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView imageKnockCode;

  @NonNull
  public final ImageView imagePasscodeIcon;

  @NonNull
  public final ImageView ivThemePreview;

  @NonNull
  public final ImageView lActionIcon;

  @NonNull
  public final ConstraintLayout loginPreviewCustomTheme;

  @NonNull
  public final ConstraintLayout loginPreviewNormalTheme;

  @NonNull
  public final TextView pinTxt;

  @NonNull
  public final ViewSwitcher previewSwitcher;

  @NonNull
  public final TextView previewTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MotionLayout updateMotionLayout;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ThemePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView applyCustomCard, @NonNull MaterialButton btnActionPrimary,
      @NonNull MaterialButton btnActionSecondary, @NonNull ImageView edit,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView ibBack, @NonNull ImageView imageKnockCode,
      @NonNull ImageView imagePasscodeIcon, @NonNull ImageView ivThemePreview,
      @NonNull ImageView lActionIcon, @NonNull ConstraintLayout loginPreviewCustomTheme,
      @NonNull ConstraintLayout loginPreviewNormalTheme, @NonNull TextView pinTxt,
      @NonNull ViewSwitcher previewSwitcher, @NonNull TextView previewTextView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull MotionLayout updateMotionLayout,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.applyCustomCard = applyCustomCard;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.edit = edit;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ibBack = ibBack;
    this.imageKnockCode = imageKnockCode;
    this.imagePasscodeIcon = imagePasscodeIcon;
    this.ivThemePreview = ivThemePreview;
    this.lActionIcon = lActionIcon;
    this.loginPreviewCustomTheme = loginPreviewCustomTheme;
    this.loginPreviewNormalTheme = loginPreviewNormalTheme;
    this.pinTxt = pinTxt;
    this.previewSwitcher = previewSwitcher;
    this.previewTextView = previewTextView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.updateMotionLayout = updateMotionLayout;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePreviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.apply_custom_card;
      MaterialCardView applyCustomCard = ViewBindings.findChildViewById(rootView, id);
      if (applyCustomCard == null) {
        break missingId;
      }

      id = R.id.btn_action_primary;
      MaterialButton btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btn_action_secondary;
      MaterialButton btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.image_knock_code;
      ImageView imageKnockCode = ViewBindings.findChildViewById(rootView, id);
      if (imageKnockCode == null) {
        break missingId;
      }

      id = R.id.image_passcode_icon;
      ImageView imagePasscodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePasscodeIcon == null) {
        break missingId;
      }

      id = R.id.iv_theme_preview;
      ImageView ivThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivThemePreview == null) {
        break missingId;
      }

      id = R.id.l_action_icon;
      ImageView lActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (lActionIcon == null) {
        break missingId;
      }

      id = R.id.login_preview_custom_theme;
      ConstraintLayout loginPreviewCustomTheme = ViewBindings.findChildViewById(rootView, id);
      if (loginPreviewCustomTheme == null) {
        break missingId;
      }

      id = R.id.login_preview_normal_theme;
      ConstraintLayout loginPreviewNormalTheme = ViewBindings.findChildViewById(rootView, id);
      if (loginPreviewNormalTheme == null) {
        break missingId;
      }

      id = R.id.pin_txt;
      TextView pinTxt = ViewBindings.findChildViewById(rootView, id);
      if (pinTxt == null) {
        break missingId;
      }

      id = R.id.preview_switcher;
      ViewSwitcher previewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (previewSwitcher == null) {
        break missingId;
      }

      id = R.id.preview_text_view;
      TextView previewTextView = ViewBindings.findChildViewById(rootView, id);
      if (previewTextView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.update_motion_layout;
      MotionLayout updateMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateMotionLayout == null) {
        break missingId;
      }

      id = R.id.view_switcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new ThemePreviewBinding((LinearLayout) rootView, applyCustomCard, btnActionPrimary,
          btnActionSecondary, edit, guidelineBottom, guidelineTop, ibBack, imageKnockCode,
          imagePasscodeIcon, ivThemePreview, lActionIcon, loginPreviewCustomTheme,
          loginPreviewNormalTheme, pinTxt, previewSwitcher, previewTextView, shimmerViewContainer,
          updateMotionLayout, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
