package app.themes.ui;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_theme_card whose bind code is inlined at its caller, which looks each view up
 * by id and passes it to the constructor (MyThemesAdapter.kt). Field names follow that caller.
 */
public final class ItemThemeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The whole row, which takes the click. */
  @NonNull
  public final ConstraintLayout store;

  @NonNull
  public final MaterialCardView config;

  @NonNull
  public final Guideline client;

  @NonNull
  public final Guideline dtoProvider;

  @NonNull
  public final ImageView backgroundView;

  /** The passcode type icon. */
  @NonNull
  public final ImageView service;

  /** Shown while the theme is the selected one. */
  @NonNull
  public final ConstraintLayout network;

  /** The passcode preview. */
  @NonNull
  public final ImageView state;

  /** The passcode type title. */
  @NonNull
  public final TextView holder;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ItemThemeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView config, @NonNull Guideline client,
      @NonNull Guideline dtoProvider, @NonNull ImageView backgroundView,
      @NonNull ImageView service, @NonNull ConstraintLayout network,
      @NonNull ImageView state, @NonNull TextView holder, int variant) {
    this.rootView = rootView;
    this.store = rootView;
    this.config = config;
    this.client = client;
    this.dtoProvider = dtoProvider;
    this.backgroundView = backgroundView;
    this.service = service;
    this.network = network;
    this.state = state;
    this.holder = holder;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
