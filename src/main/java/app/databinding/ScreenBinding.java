package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.jallania.applockpro.R;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;
import com.jallania.applockpro.features.settings.presentation.view.HourMinutePickerEditText;

/**
 * One class for the bindings that share this name: the lock screen (R.layout.activity_lock_overlay,
 * {@link #inflate(LayoutInflater)}), the vault's full-size pager (R.layout.fragment_full_size,
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}) and the safe time interval screen (bound by
 * its fragment through the public constructor). Fields of the other layouts stay null. Some views
 * are known to their callers under two names: on the lock screen contentView is overlayContainer,
 * rootView is adaptiveFingerprintLayout, tvForgot is lockTitle, mrecContainer is flMrec and
 * backgroundView is themeBackground; on the full-size screen g is menuButton.
 */
public final class ScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  // Lock screen
  public final ImageView backgroundImage;

  public final ImageView themeBackground;

  public final ImageView backgroundView;

  public final ImageView iconView;

  public final TextView lockTitle;

  public final View tvForgot;

  public final FrameLayout overlayContainer;

  public final View contentView;

  public final FrameLayout overlayButtonContainer;

  public final LinearLayout adaptiveFingerprintLayout;

  public final View rootView;

  public final FrameLayout flMrec;

  public final FrameLayout mrecContainer;

  @Nullable
  public final FrameLayout topBannerContainer;

  @Nullable
  public final FrameLayout bottomBannerContainer;

  // Safe time interval
  public final FrameLayout frameLayoutNativeAds;

  public final AppCompatButton btnSave;

  public final CustomSettingSwitch swtLockTimer;

  public final CustomToolbar toolbar;

  public final HourMinutePickerEditText editTextFinish;

  public final HourMinutePickerEditText editTextStart;

  public final ImageView imageView7;

  public final TextView txtFinish;

  public final TextView txtStart;

  public final View view;

  // Full size
  public final ViewPager2 pixelsExtractor;

  public final ImageView menuButton;

  public final View g;

  public final ImageView shareButton;

  public final ImageView deleteButton;

  public final ImageView infoButton;

  public final ImageView moveButton;

  public final ImageView backButton;

  /** The full-size screen's title: the album's name. */
  public final TextView config;

  private ScreenBinding(@NonNull ConstraintLayout root, ImageView backgroundImage,
      ImageView themeBackground, ImageView iconView, TextView lockTitle,
      FrameLayout overlayContainer, FrameLayout overlayButtonContainer,
      LinearLayout adaptiveFingerprintLayout, FrameLayout flMrec,
      @Nullable FrameLayout topBannerContainer, @Nullable FrameLayout bottomBannerContainer,
      FrameLayout frameLayoutNativeAds, AppCompatButton btnSave, CustomSettingSwitch swtLockTimer,
      CustomToolbar toolbar, HourMinutePickerEditText editTextFinish,
      HourMinutePickerEditText editTextStart, ImageView imageView7, TextView txtFinish,
      TextView txtStart, View view, ViewPager2 pixelsExtractor, ImageView menuButton,
      ImageView shareButton, ImageView deleteButton, ImageView infoButton, ImageView moveButton,
      ImageView backButton, TextView config) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.themeBackground = themeBackground;
    this.backgroundView = themeBackground;
    this.iconView = iconView;
    this.lockTitle = lockTitle;
    this.tvForgot = lockTitle;
    this.overlayContainer = overlayContainer;
    this.contentView = overlayContainer;
    this.overlayButtonContainer = overlayButtonContainer;
    this.adaptiveFingerprintLayout = adaptiveFingerprintLayout;
    this.rootView = adaptiveFingerprintLayout;
    this.flMrec = flMrec;
    this.mrecContainer = flMrec;
    this.topBannerContainer = topBannerContainer;
    this.bottomBannerContainer = bottomBannerContainer;
    this.frameLayoutNativeAds = frameLayoutNativeAds;
    this.btnSave = btnSave;
    this.swtLockTimer = swtLockTimer;
    this.toolbar = toolbar;
    this.editTextFinish = editTextFinish;
    this.editTextStart = editTextStart;
    this.imageView7 = imageView7;
    this.txtFinish = txtFinish;
    this.txtStart = txtStart;
    this.view = view;
    this.pixelsExtractor = pixelsExtractor;
    this.menuButton = menuButton;
    this.g = menuButton;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.infoButton = infoButton;
    this.moveButton = moveButton;
    this.backButton = backButton;
    this.config = config;
  }

  /** The safe time interval screen's binding. */
  public ScreenBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frameLayoutNativeAds,
      @NonNull AppCompatButton btnSave, @NonNull CustomSettingSwitch swtLockTimer,
      @NonNull CustomToolbar toolbar, @NonNull HourMinutePickerEditText editTextFinish,
      @NonNull HourMinutePickerEditText editTextStart, @NonNull ImageView imageView7,
      @NonNull TextView txtFinish, @NonNull TextView txtStart, @NonNull View view) {
    this(root, null, null, null, null, null, null, null, null, null, null, frameLayoutNativeAds,
        btnSave, swtLockTimer, toolbar, editTextFinish, editTextStart, imageView7, txtFinish,
        txtStart, view, null, null, null, null, null, null, null, null);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** The lock screen. */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_lock_overlay, null, false);
    return bind(root);
  }

  /** The full-size pager. */
  @NonNull
  public static ScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindFullSize(root);
  }

  /** Binds the lock screen layout. */
  @NonNull
  public static ScreenBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.adaptiveFingerprintLayout;
      LinearLayout adaptiveFingerprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveFingerprintLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      FrameLayout bottomBannerContainer = ViewBindings.findChildViewById(rootView, R.id.bottomBannerContainer);

      id = R.id.flMrec;
      FrameLayout flMrec = ViewBindings.findChildViewById(rootView, id);
      if (flMrec == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lockTitle;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.overlayButtonContainer;
      FrameLayout overlayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayButtonContainer == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.themeBackground;
      ImageView themeBackground = ViewBindings.findChildViewById(rootView, id);
      if (themeBackground == null) {
        break missingId;
      }

      FrameLayout topBannerContainer = ViewBindings.findChildViewById(rootView, R.id.topBannerContainer);

      return new ScreenBinding((ConstraintLayout) rootView, backgroundImage, themeBackground,
          iconView, lockTitle, overlayContainer, overlayButtonContainer, adaptiveFingerprintLayout,
          flMrec, topBannerContainer, bottomBannerContainer, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds the full-size pager layout. */
  @NonNull
  public static ScreenBinding bindFullSize(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.albumTitle;
      TextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.moveButton;
      ImageView moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.pixelsExtractor;
      ViewPager2 pixelsExtractor = ViewBindings.findChildViewById(rootView, id);
      if (pixelsExtractor == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ScreenBinding((ConstraintLayout) rootView, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          pixelsExtractor, menuButton, shareButton, deleteButton, infoButton, moveButton,
          backButton, config);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
