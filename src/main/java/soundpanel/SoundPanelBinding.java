package soundpanel;

import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (AlertInIncorrectFragment.kt).
 */
public final class SoundPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout soundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  // Selects which layout variant this binding was created for
  public final int variant;

  public SoundPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout soundLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ViewSwitcher viewSwitcher, int variant) {
    this.rootView = rootView;
    this.soundLayout = soundLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.viewSwitcher = viewSwitcher;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
