package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding shared by the intruder list and spy camera screens, whose bind code is inlined at the
 * caller (IntruderFragment.kt, SpyCameraFragment.kt): it looks each view up by id and passes it
 * to the constructor; the callers cast each view to its type.
 */
public final class AlertTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final View primaryView;

  @NonNull
  public final View toolbar;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTypeListBinding(@NonNull ConstraintLayout rootView, @NonNull View container,
      @NonNull View secondaryView, @NonNull View primaryView, @NonNull View toolbar, int variant) {
    this.rootView = rootView;
    this.container = container;
    this.secondaryView = secondaryView;
    this.primaryView = primaryView;
    this.toolbar = toolbar;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
