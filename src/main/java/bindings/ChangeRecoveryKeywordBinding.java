package bindings;

import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binding of the secret-answer screen (R.layout.activity_secret_answer). Its bind code is inlined
 * at its caller, which looks each view up by id and passes it to the constructor
 * (SecretAnswerActivity).
 */
public final class ChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView textView;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ChangeRecoveryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull CameraView cameraView,
      @NonNull CustomToolbar toolbar, @NonNull EditText input, @NonNull TextView textView,
      int variant) {
    this.rootView = rootView;
    this.button = button;
    this.cameraView = cameraView;
    this.toolbar = toolbar;
    this.input = input;
    this.textView = textView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
