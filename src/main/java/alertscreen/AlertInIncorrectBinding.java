package alertscreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.i0_2;
import androidx.viewbinding.ViewBinding;
import alerttypelist.AlertTypeListBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;

/**
 * Binding of the alert_in_incorrect layout, whose bind code is inlined at its caller
 * (AlertInIncorrectFragment.onCreateView), which looks each view up by id and passes it here.
 */
public final class AlertInIncorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardViewSelectAlertType;

  @NonNull
  public final CustomSettingSwitch settingSwitch;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final AlertTypeListBinding alertTypeList;

  @NonNull
  public final i0_2 soundInput;

  @NonNull
  public final TextView alertTypeName;

  @NonNull
  public final View viewOverlay;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertInIncorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialButton btnSave,
      @NonNull MaterialCardView cardViewSelectAlertType, @NonNull CustomSettingSwitch settingSwitch,
      @NonNull CustomToolbar toolbar, @NonNull AlertTypeListBinding alertTypeList,
      @NonNull i0_2 soundInput, @NonNull TextView alertTypeName, @NonNull View viewOverlay,
      int variant) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnSave = btnSave;
    this.cardViewSelectAlertType = cardViewSelectAlertType;
    this.settingSwitch = settingSwitch;
    this.toolbar = toolbar;
    this.alertTypeList = alertTypeList;
    this.soundInput = soundInput;
    this.alertTypeName = alertTypeName;
    this.viewOverlay = viewOverlay;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
