package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.set_lock. All fields are non-null once bind succeeds.
 */
public final class SetLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardButton;

  @NonNull
  public final MaterialCardView cardRemindError;

  @NonNull
  public final MaterialCardView errorCard;

  @NonNull
  public final FrameLayout flSetup;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final FrameLayout lockContainer;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView passwordTypeText;

  @NonNull
  public final LinearLayout permissionLayout;

  @NonNull
  public final LinearLayout readyLayout;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSelectedPasswordType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout typeSelectorLayout;

  private SetLockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionText,
      @NonNull ImageView btnClose, @NonNull MaterialCardView cardButton,
      @NonNull MaterialCardView cardRemindError, @NonNull MaterialCardView errorCard,
      @NonNull FrameLayout flSetup, @NonNull FrameLayout fragmentContainer,
      @NonNull TextView hintText, @NonNull ImageView ivBackground,
      @NonNull FrameLayout lockContainer, @NonNull ImageView lockIcon,
      @NonNull TextView messageText, @NonNull TextView passwordTypeText,
      @NonNull LinearLayout permissionLayout, @NonNull LinearLayout readyLayout,
      @NonNull LinearLayout setupLayout, @NonNull ImageView topImage, @NonNull TextView tvError,
      @NonNull TextView tvSelectedPasswordType, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull LinearLayout typeSelectorLayout) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.btnClose = btnClose;
    this.cardButton = cardButton;
    this.cardRemindError = cardRemindError;
    this.errorCard = errorCard;
    this.flSetup = flSetup;
    this.fragmentContainer = fragmentContainer;
    this.hintText = hintText;
    this.ivBackground = ivBackground;
    this.lockContainer = lockContainer;
    this.lockIcon = lockIcon;
    this.messageText = messageText;
    this.passwordTypeText = passwordTypeText;
    this.permissionLayout = permissionLayout;
    this.readyLayout = readyLayout;
    this.setupLayout = setupLayout;
    this.topImage = topImage;
    this.tvError = tvError;
    this.tvSelectedPasswordType = tvSelectedPasswordType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.typeSelectorLayout = typeSelectorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetLockBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.card_button;
      MaterialCardView cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.card_remind_error;
      MaterialCardView cardRemindError = ViewBindings.findChildViewById(rootView, id);
      if (cardRemindError == null) {
        break missingId;
      }

      id = R.id.error_card;
      MaterialCardView errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }

      id = R.id.fl_setup;
      FrameLayout flSetup = ViewBindings.findChildViewById(rootView, id);
      if (flSetup == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.lock_container;
      FrameLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
      if (lockContainer == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.password_type_text;
      TextView passwordTypeText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTypeText == null) {
        break missingId;
      }

      id = R.id.permission_layout;
      LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionLayout == null) {
        break missingId;
      }

      id = R.id.ready_layout;
      LinearLayout readyLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyLayout == null) {
        break missingId;
      }

      id = R.id.setup_layout;
      LinearLayout setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_selected_password_type;
      TextView tvSelectedPasswordType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPasswordType == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_selector_layout;
      LinearLayout typeSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectorLayout == null) {
        break missingId;
      }

      return new SetLockBinding((ConstraintLayout) rootView, actionText, btnClose, cardButton,
          cardRemindError, errorCard, flSetup, fragmentContainer, hintText, ivBackground,
          lockContainer, lockIcon, messageText, passwordTypeText, permissionLayout, readyLayout,
          setupLayout, topImage, tvError, tvSelectedPasswordType, tvSubTitle, tvTitle,
          typeSelectorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
