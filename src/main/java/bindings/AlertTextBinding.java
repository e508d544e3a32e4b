package bindings;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SplashActivity.java).
 */
public final class AlertTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout layout, int variant) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.layout = layout;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
