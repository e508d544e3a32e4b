package databinding;

import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import layoutbinding.ShimmerScrollBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ThemesFragment.kt).
 */
public final class ThemeNormalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShimmerScrollBinding shimmerBinding;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final CustomToolbar toolbar;

  public ThemeNormalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler,
      @NonNull ShimmerScrollBinding shimmerBinding, @NonNull ViewSwitcher switcher,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.layout = layout;
    this.recycler = recycler;
    this.shimmerBinding = shimmerBinding;
    this.switcher = switcher;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
