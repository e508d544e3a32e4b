package app.soundlist;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the alert-sound header row (layout item_sound), whose bind code is inlined at its
 * caller, SoundAdapter.onCreateViewHolder, which looks each view up and passes it here.
 */
public final class ItemSoundHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public ItemSoundHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
