package m4;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.core.presentation.view.ToolsItemCard;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SelectPasscodeTypeFragment.java).
 */
public final class SelectPasscodeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ToolsItemCard card;

  @NonNull
  public final ToolsItemCard card1;

  @NonNull
  public final ToolsItemCard card2;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomToolbar toolbar;

  // Selects which layout variant this binding was created for
  public final int variant;

  public SelectPasscodeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull ToolsItemCard card, @NonNull ToolsItemCard card1,
      @NonNull ToolsItemCard card2, @NonNull ConstraintLayout layout,
      @NonNull CustomToolbar toolbar, int variant) {
    this.rootView = rootView;
    this.button = button;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.layout = layout;
    this.toolbar = toolbar;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
