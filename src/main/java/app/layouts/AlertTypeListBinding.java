package app.layouts;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (CategoryAdapter.kt).
 */
public final class AlertTypeListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView countView;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTypeListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView coverView, @NonNull TextView nameView,
      @NonNull TextView countView, int variant) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.coverView = coverView;
    this.nameView = nameView;
    this.countView = countView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
