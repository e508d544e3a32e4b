package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * One class for the bindings that share this name; each caller looks its views up by id and
 * hands them in: the lock-type dialog (app.settings.listeners.PasswordTypeDialog, layout
 * dialog_password_type) and the vault video screen (VideoFragment, whose last constructor
 * argument is the class id this shared class was built with, 28 there, and selects nothing).
 * Each layout's fields are null in the other's binding.
 */
public final class AllowNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final RadioGroup radioGroup;

  public final View firstChild;

  public final View secondChild;

  /** The lock-type dialog's binding. */
  public AllowNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton confirmButton,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.radioGroup = radioGroup;
    this.firstChild = null;
    this.secondChild = null;
  }

  /** The video screen's binding: the card and the video view. */
  public AllowNotificationDialogBinding(@NonNull FrameLayout rootView, @NonNull View firstChild,
      @NonNull View secondChild, int classId) {
    this.rootView = rootView;
    this.cancelButton = null;
    this.confirmButton = null;
    this.radioGroup = null;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
