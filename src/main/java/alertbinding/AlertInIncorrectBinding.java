package alertbinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch;
import soundpanel.SoundPanelBinding;
import textpanel.AlertTextBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (AlertInIncorrectFragment.kt).
 */
public final class AlertInIncorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardViewSelectAlertType;

  @NonNull
  public final CustomSettingSwitch settingSwitch;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final SoundPanelBinding soundPanel;

  @NonNull
  public final AlertTextBinding textPanel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView selectedAlertTypeText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View view1;

  public AlertInIncorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardViewSelectAlertType,
      @NonNull CustomSettingSwitch settingSwitch, @NonNull CustomToolbar toolbar,
      @NonNull SoundPanelBinding soundPanel, @NonNull AlertTextBinding textPanel,
      @NonNull NestedScrollView scrollView, @NonNull TextView selectedAlertTypeText,
      @NonNull TextView secondLabel, @NonNull View view1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardViewSelectAlertType = cardViewSelectAlertType;
    this.settingSwitch = settingSwitch;
    this.toolbar = toolbar;
    this.soundPanel = soundPanel;
    this.textPanel = textPanel;
    this.scrollView = scrollView;
    this.selectedAlertTypeText = selectedAlertTypeText;
    this.secondLabel = secondLabel;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
