package alerttypelist;

import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of the included alert type list (sound list with its loading shimmer), whose bind code
 * is inlined at its caller (AlertInIncorrectFragment.onCreateView).
 */
public final class AlertTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlertType2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewAlertType;

  @NonNull
  public final ViewSwitcher viewSwitcherAlertType;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlertType2, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerViewAlertType, @NonNull ViewSwitcher viewSwitcherAlertType,
      int variant) {
    this.rootView = rootView;
    this.clAlertType2 = clAlertType2;
    this.recyclerView = recyclerView;
    this.shimmerViewAlertType = shimmerViewAlertType;
    this.viewSwitcherAlertType = viewSwitcherAlertType;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
