package p6;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (AppListAdapter.kt).
 */
public final class ChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView usage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView remaining;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ChangeRecoveryKeywordBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView usage, @NonNull ProgressBar progress,
      @NonNull TextView remaining, int variant) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.usage = usage;
    this.progress = progress;
    this.remaining = remaining;
    this.variant = variant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
