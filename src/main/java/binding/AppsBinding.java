package binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (AppsFragment.kt).
 */
public final class AppsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AppsBinding(@NonNull NestedScrollView rootView, @NonNull SearchView searchView,
      @NonNull RecyclerView appsRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, int variant) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.appsRecyclerView = appsRecyclerView;
    this.scrollView = scrollView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.variant = variant;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
