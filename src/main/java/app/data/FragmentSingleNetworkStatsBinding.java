package app.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.app_usage.presentation.view.RoundedBarChart;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SingleNetworkStatsFragment.kt).
 */
public final class FragmentSingleNetworkStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final RoundedBarChart chart;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  // Selects which layout variant this binding was created for
  public final int variant;

  public FragmentSingleNetworkStatsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolbar toolbar, @NonNull RoundedBarChart chart, @NonNull View divider,
      @NonNull ImageView image, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7, int variant) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.chart = chart;
    this.divider = divider;
    this.image = image;
    this.shimmer = shimmer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.variant = variant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
