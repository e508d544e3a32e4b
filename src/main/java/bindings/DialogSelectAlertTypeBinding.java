package bindings;

import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SelectAlertTypeDialogFragment.kt).
 */
public final class DialogSelectAlertTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFailAttempts;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RadioGroup group;

  // Selects which layout variant this binding was created for
  public final int variant;

  public DialogSelectAlertTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFailAttempts, @NonNull MaterialButton btnClose,
      @NonNull RadioGroup group, int variant) {
    this.rootView = rootView;
    this.btnFailAttempts = btnFailAttempts;
    this.btnClose = btnClose;
    this.group = group;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
