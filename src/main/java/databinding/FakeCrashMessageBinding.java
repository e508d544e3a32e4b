package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (FakeCrashMessageActivity.kt).
 */
public final class FakeCrashMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  // Selects which layout variant this binding was created for
  public final int variant;

  public FakeCrashMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closeButton,
      @NonNull CardView card, @NonNull ImageView iconImage, @NonNull TextView messageText,
      int variant) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.card = card;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
