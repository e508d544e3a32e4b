package tr.com.sytavex.grooz.cleaner.databinding;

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
import com.google.android.material.button.MaterialButton;
import tr.com.sytavex.common.view.animation.AppLockAnimationView;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.layout_cleaner_dialog_clean. All fields are non-null once bind succeeds.
 */
public final class LayoutCleanerDialogCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteWithAds;

  @NonNull
  public final MaterialButton btnDeleteWithPremium;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final ConstraintLayout constNotPremiumButton;

  @NonNull
  public final ConstraintLayout constPremiumButton;

  @NonNull
  public final AppLockAnimationView gifScanning;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutCleanerDialogCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteWithAds, @NonNull MaterialButton btnDeleteWithPremium,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull ConstraintLayout constNotPremiumButton, @NonNull ConstraintLayout constPremiumButton,
      @NonNull AppLockAnimationView gifScanning, @NonNull ImageView imgDialogIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeleteWithAds = btnDeleteWithAds;
    this.btnDeleteWithPremium = btnDeleteWithPremium;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constNotPremiumButton = constNotPremiumButton;
    this.constPremiumButton = constPremiumButton;
    this.gifScanning = gifScanning;
    this.imgDialogIcon = imgDialogIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCleanerDialogCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCleanerDialogCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cleaner_dialog_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCleanerDialogCleanBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete_with_ads;
      MaterialButton btnDeleteWithAds = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWithAds == null) {
        break missingId;
      }

      id = R.id.btn_delete_with_premium;
      MaterialButton btnDeleteWithPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteWithPremium == null) {
        break missingId;
      }

      id = R.id.btn_no;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.const_not_premium_button;
      ConstraintLayout constNotPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (constNotPremiumButton == null) {
        break missingId;
      }

      id = R.id.const_premium_button;
      ConstraintLayout constPremiumButton = ViewBindings.findChildViewById(rootView, id);
      if (constPremiumButton == null) {
        break missingId;
      }

      id = R.id.gif_scanning;
      AppLockAnimationView gifScanning = ViewBindings.findChildViewById(rootView, id);
      if (gifScanning == null) {
        break missingId;
      }

      id = R.id.img_dialog_icon;
      ImageView imgDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCleanerDialogCleanBinding((ConstraintLayout) rootView, btnDeleteWithAds,
          btnDeleteWithPremium, btnNo, btnYes, constNotPremiumButton, constPremiumButton,
          gifScanning, imgDialogIcon, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
