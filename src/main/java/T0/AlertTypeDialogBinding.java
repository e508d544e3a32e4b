package T0;

import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (MyThemesFragment.java).
 */
public final class AlertTypeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView text;

  @NonNull
  public final CustomToolbar toolbar;

  // Selects which layout variant this binding was created for
  public final int variant;

  public AlertTypeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull RecyclerView recyclerView, @NonNull ViewSwitcher switcher, @NonNull TextView text,
      @NonNull CustomToolbar toolbar, int variant) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.switcher = switcher;
    this.text = text;
    this.toolbar = toolbar;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
