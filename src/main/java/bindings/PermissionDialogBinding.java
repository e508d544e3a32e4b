package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.torlelix.applocker.core.presentation.view.SeeMoreTextview;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (PermissionDialogFragment.kt).
 */
public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView collapse1Action;

  @NonNull
  public final AppCompatImageView collapse3Action;

  @NonNull
  public final AppCompatImageView collapse2Action;

  @NonNull
  public final View divider2Line;

  @NonNull
  public final View divider1Line;

  @NonNull
  public final SeeMoreTextview permission1SubText;

  @NonNull
  public final AppCompatImageView permission3Icon;

  @NonNull
  public final SeeMoreTextview permission3SubText;

  @NonNull
  public final TextView permission3Text;

  @NonNull
  public final SeeMoreTextview permission2SubText;

  @NonNull
  public final MaterialButton permitAutoStart;

  @NonNull
  public final MaterialButton permitUsageAccess;

  @NonNull
  public final MaterialButton permitDrawOverlay;

  public PermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collapse1Action, @NonNull AppCompatImageView collapse3Action,
      @NonNull AppCompatImageView collapse2Action, @NonNull View divider2Line,
      @NonNull View divider1Line, @NonNull SeeMoreTextview permission1SubText,
      @NonNull AppCompatImageView permission3Icon, @NonNull SeeMoreTextview permission3SubText,
      @NonNull TextView permission3Text, @NonNull SeeMoreTextview permission2SubText,
      @NonNull MaterialButton permitAutoStart, @NonNull MaterialButton permitUsageAccess,
      @NonNull MaterialButton permitDrawOverlay) {
    this.rootView = rootView;
    this.collapse1Action = collapse1Action;
    this.collapse3Action = collapse3Action;
    this.collapse2Action = collapse2Action;
    this.divider2Line = divider2Line;
    this.divider1Line = divider1Line;
    this.permission1SubText = permission1SubText;
    this.permission3Icon = permission3Icon;
    this.permission3SubText = permission3SubText;
    this.permission3Text = permission3Text;
    this.permission2SubText = permission2SubText;
    this.permitAutoStart = permitAutoStart;
    this.permitUsageAccess = permitUsageAccess;
    this.permitDrawOverlay = permitDrawOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
