package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (NotificationSettingsFragment.kt).
 */
public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSettingSwitch switchView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final MaterialCardView card;

  public NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSettingSwitch switchView, @NonNull CustomToolbar toolbar,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
