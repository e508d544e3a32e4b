package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of R.layout.view_blocker_overlay whose bind code is inlined at its caller, which looks
 * each view up by id and passes it to the constructor (BlockerOverlayView).
 */
public final class BlockerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  // Selects which layout variant this binding was created for
  public final int variant;

  public BlockerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appTitle, @NonNull FrameLayout adContainer,
      @NonNull AppCompatButton actionButton, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView messageText, int variant) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.adContainer = adContainer;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
