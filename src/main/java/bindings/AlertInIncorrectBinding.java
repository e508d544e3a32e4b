package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (AlbumsFragment.kt).
 */
public final class AlertInIncorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOptionTwo;

  @NonNull
  public final ImageView ivOptionOne;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llFiles;

  @NonNull
  public final LinearLayout importBanner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final ShimmerFrameLayout shimmerAlbums;

  @NonNull
  public final TextView tvImportHint;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertInIncorrectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOptionTwo,
      @NonNull ImageView ivOptionOne, @NonNull LinearLayout llMedia, @NonNull LinearLayout llFiles,
      @NonNull LinearLayout importBanner, @NonNull CardView cardView,
      @NonNull RecyclerView rvAlbums, @NonNull ShimmerFrameLayout shimmerAlbums,
      @NonNull TextView tvImportHint, int variant) {
    this.rootView = rootView;
    this.ivOptionTwo = ivOptionTwo;
    this.ivOptionOne = ivOptionOne;
    this.llMedia = llMedia;
    this.llFiles = llFiles;
    this.importBanner = importBanner;
    this.cardView = cardView;
    this.rvAlbums = rvAlbums;
    this.shimmerAlbums = shimmerAlbums;
    this.tvImportHint = tvImportHint;
    this.variant = variant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
