package app.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to the views of a tip row (R.layout.item_preview_footer, listed by
 * PreviewListAdapter): the caller looks the views up by id and hands them in. The last
 * constructor argument is the class id this shared binding class was built with (21 there).
 */
public final class AllowNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public AllowNotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView title, int classId) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
