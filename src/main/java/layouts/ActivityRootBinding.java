package layouts;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (RalreNorActivity.kt).
 */
public final class ActivityRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ActivityRootBinding(@NonNull ConstraintLayout rootView, int variant) {
    this.rootView = rootView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
