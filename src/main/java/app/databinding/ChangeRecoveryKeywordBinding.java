package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * One binding shared by two layouts, whose bind code is inlined at the callers: each looks its
 * views up by id and passes them to its constructor. Variant 12 is item_theme_date, the date
 * strip's cell (app/adapter3/DateStripAdapter.kt); variant 9 is the new-app alert dialog
 * (app/settings/listeners/NewAppAlertDialog.kt). The other variant's fields are null.
 */
public final class ChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  public final TextView day;

  public final ImageView selector;

  public final TextView month;

  public final ConstraintLayout layParent;

  public final TextView dayName;

  public final FrameLayout adContainer;

  public final ImageView appIcon;

  public final MaterialButton skipButton;

  public final MaterialButton saveButton;

  public final TextView appLabel;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ChangeRecoveryKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView day,
      @NonNull ImageView selector, @NonNull TextView month, @NonNull ConstraintLayout layParent,
      @NonNull TextView dayName, int variant) {
    this.rootView = rootView;
    this.day = day;
    this.selector = selector;
    this.month = month;
    this.layParent = layParent;
    this.dayName = dayName;
    this.adContainer = null;
    this.appIcon = null;
    this.skipButton = null;
    this.saveButton = null;
    this.appLabel = null;
    this.variant = variant;
  }

  public ChangeRecoveryKeywordBinding(@NonNull CardView rootView, @NonNull FrameLayout adContainer,
      @NonNull ImageView appIcon, @NonNull MaterialButton skipButton,
      @NonNull MaterialButton saveButton, @NonNull TextView appLabel, int variant) {
    this.rootView = rootView;
    this.day = null;
    this.selector = null;
    this.month = null;
    this.layParent = null;
    this.dayName = null;
    this.adContainer = adContainer;
    this.appIcon = appIcon;
    this.skipButton = skipButton;
    this.saveButton = saveButton;
    this.appLabel = appLabel;
    this.variant = variant;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
