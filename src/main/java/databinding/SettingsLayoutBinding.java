package databinding;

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
 * it to the constructor (UnlockAnimationFragment.kt).
 */
public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CustomSettingSwitch css;

  @NonNull
  public final CustomToolbar cToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  public SettingsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull CustomSettingSwitch css, @NonNull CustomToolbar cToolbar,
      @NonNull RecyclerView recyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.css = css;
    this.cToolbar = cToolbar;
    this.recyclerView = recyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
