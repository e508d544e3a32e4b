package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.torlelix.applocker.core.presentation.view.ToolsItemCard;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ToolsItemCard.java).
 */
public final class ToolsItemCardBinding implements ViewBinding {
  @NonNull
  private final ToolsItemCard rootView;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public ToolsItemCardBinding(@NonNull ToolsItemCard rootView, @NonNull ImageView iconRight,
      @NonNull ImageView iconView, @NonNull TextView tvBadge, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconRight = iconRight;
    this.iconView = iconView;
    this.tvBadge = tvBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ToolsItemCard getRoot() {
    return rootView;
  }
}
