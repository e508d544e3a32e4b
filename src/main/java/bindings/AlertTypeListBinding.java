package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.core.presentation.view.ToolsItemCard;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ThemeBackgroundDialogFragment.kt).
 */
public final class AlertTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ToolsItemCard cardColor;

  @NonNull
  public final ToolsItemCard cardGradient;

  @NonNull
  public final ToolsItemCard cardImage;

  @NonNull
  public final CustomToolbar toolbar;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTypeListBinding(@NonNull ConstraintLayout rootView, @NonNull ToolsItemCard cardColor,
      @NonNull ToolsItemCard cardGradient, @NonNull ToolsItemCard cardImage,
      @NonNull CustomToolbar toolbar, int variant) {
    this.rootView = rootView;
    this.dialogRoot = rootView;
    this.cardColor = cardColor;
    this.cardGradient = cardGradient;
    this.cardImage = cardImage;
    this.toolbar = toolbar;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
