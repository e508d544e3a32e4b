package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.rm.rmswitch.RMSwitch;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (BiometricScreenFragment.kt).
 */
public final class BiometricScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RMSwitch rmsSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  // Selects which layout variant this binding was created for
  public final int variant;

  public BiometricScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull CustomToolbar toolbar, @NonNull ImageView icon,
      @NonNull RMSwitch rmsSwitch, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView description, int variant) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.toolbar = toolbar;
    this.icon = icon;
    this.rmsSwitch = rmsSwitch;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
