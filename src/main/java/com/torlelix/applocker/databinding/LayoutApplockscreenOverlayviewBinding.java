package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.layout_applockscreen_overlayview. All fields are non-null once bind succeeds.
 */
public final class LayoutApplockscreenOverlayviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final ImageView imageViewFingerPrint;

  @NonNull
  public final ConstraintLayout layoutFingerPrint;

  @NonNull
  public final ImageView lockAppExtraLogo;

  @NonNull
  public final ImageView lockAppLogo;

  @NonNull
  public final ConstraintLayout passcodeContainer;

  @NonNull
  public final ViewSwitcher switcherLogo;

  private LayoutApplockscreenOverlayviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull FrameLayout banner,
      @NonNull ImageView imageViewFingerPrint, @NonNull ConstraintLayout layoutFingerPrint,
      @NonNull ImageView lockAppExtraLogo, @NonNull ImageView lockAppLogo,
      @NonNull ConstraintLayout passcodeContainer, @NonNull ViewSwitcher switcherLogo) {
    this.rootView = rootView;
    this.background = background;
    this.banner = banner;
    this.imageViewFingerPrint = imageViewFingerPrint;
    this.layoutFingerPrint = layoutFingerPrint;
    this.lockAppExtraLogo = lockAppExtraLogo;
    this.lockAppLogo = lockAppLogo;
    this.passcodeContainer = passcodeContainer;
    this.switcherLogo = switcherLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplockscreenOverlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplockscreenOverlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_applockscreen_overlayview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplockscreenOverlayviewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.image_view_finger_print;
      ImageView imageViewFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFingerPrint == null) {
        break missingId;
      }

      id = R.id.layout_finger_print;
      ConstraintLayout layoutFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerPrint == null) {
        break missingId;
      }

      id = R.id.lock_app_extra_logo;
      ImageView lockAppExtraLogo = ViewBindings.findChildViewById(rootView, id);
      if (lockAppExtraLogo == null) {
        break missingId;
      }

      id = R.id.lock_app_logo;
      ImageView lockAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (lockAppLogo == null) {
        break missingId;
      }

      id = R.id.passcode_container;
      ConstraintLayout passcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeContainer == null) {
        break missingId;
      }

      id = R.id.switcher_logo;
      ViewSwitcher switcherLogo = ViewBindings.findChildViewById(rootView, id);
      if (switcherLogo == null) {
        break missingId;
      }

      return new LayoutApplockscreenOverlayviewBinding((ConstraintLayout) rootView, background,
          banner, imageViewFingerPrint, layoutFingerPrint, lockAppExtraLogo, lockAppLogo,
          passcodeContainer, switcherLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
