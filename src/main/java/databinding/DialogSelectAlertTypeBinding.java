package databinding;

import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (LockScreenPromoDialog.kt).
 */
public final class DialogSelectAlertTypeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final ImageView promoImage;

  // Selects which layout variant this binding was created for
  public final int variant;

  public DialogSelectAlertTypeBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull CardView actionCard, @NonNull ImageView promoImage, int variant) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.actionCard = actionCard;
    this.promoImage = promoImage;
    this.variant = variant;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
