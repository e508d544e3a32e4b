package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (RelockTimeFragment.kt, FakeCrashMessageFragment.kt, FakeAppIconFragment.kt).
 */
public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomSettingSwitch settingSwitch;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewDivider;

  // Selects which layout variant this binding was created for
  public final int variant;

  public SettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull CustomSettingSwitch settingSwitch, @NonNull CustomToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull View viewDivider, int variant) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.settingSwitch = settingSwitch;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.viewDivider = viewDivider;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
