package databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.new_permission. All fields are non-null once bind succeeds.
 */
public final class NewPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView cardAutoStart;

  @NonNull
  public final MaterialCardView cardBattery;

  @NonNull
  public final MaterialCardView cardLaunch;

  @NonNull
  public final MaterialCardView cardOverlay;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final LottieAnimationView lottieImage;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView stepCounter;

  @NonNull
  public final TextView titleText;

  private NewPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCardView cardAutoStart,
      @NonNull MaterialCardView cardBattery, @NonNull MaterialCardView cardLaunch,
      @NonNull MaterialCardView cardOverlay, @NonNull TextView descriptionText,
      @NonNull ImageView iconImage, @NonNull TextView laterText,
      @NonNull LottieAnimationView lottieImage, @NonNull ImageView permissionIcon,
      @NonNull TextView stepCounter, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardAutoStart = cardAutoStart;
    this.cardBattery = cardBattery;
    this.cardLaunch = cardLaunch;
    this.cardOverlay = cardOverlay;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.laterText = laterText;
    this.lottieImage = lottieImage;
    this.permissionIcon = permissionIcon;
    this.stepCounter = stepCounter;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPermissionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card_auto_start;
      MaterialCardView cardAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (cardAutoStart == null) {
        break missingId;
      }

      id = R.id.card_battery;
      MaterialCardView cardBattery = ViewBindings.findChildViewById(rootView, id);
      if (cardBattery == null) {
        break missingId;
      }

      id = R.id.card_launch;
      MaterialCardView cardLaunch = ViewBindings.findChildViewById(rootView, id);
      if (cardLaunch == null) {
        break missingId;
      }

      id = R.id.card_overlay;
      MaterialCardView cardOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cardOverlay == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.later_text;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.lottie_image;
      LottieAnimationView lottieImage = ViewBindings.findChildViewById(rootView, id);
      if (lottieImage == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      ImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.step_counter;
      TextView stepCounter = ViewBindings.findChildViewById(rootView, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NewPermissionBinding((ConstraintLayout) rootView, actionButton, cardAutoStart,
          cardBattery, cardLaunch, cardOverlay, descriptionText, iconImage, laterText, lottieImage,
          permissionIcon, stepCounter, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
