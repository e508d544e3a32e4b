package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SpyPreviewFragment.kt).
 */
public final class SpyPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton unlockedButton;

  @NonNull
  public final MaterialButton cloutImgDiamond;

  @NonNull
  public final MaterialButton cloutImgUnlock;

  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView imgBroken;

  @NonNull
  public final ShapeableImageView imgSpyPreview;

  @NonNull
  public final ConstraintLayout lockedLayout;

  @NonNull
  public final View progressIndicator;

  @NonNull
  public final ViewSwitcher ivSwitcher;

  @NonNull
  public final ViewSwitcher contentSwitcher;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final CustomToolbar toolbar;

  public SpyPreviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton unlockedButton,
      @NonNull MaterialButton cloutImgDiamond, @NonNull MaterialButton cloutImgUnlock,
      @NonNull View overlay, @NonNull ImageView imgBroken,
      @NonNull ShapeableImageView imgSpyPreview, @NonNull ConstraintLayout lockedLayout,
      @NonNull View progressIndicator, @NonNull ViewSwitcher ivSwitcher,
      @NonNull ViewSwitcher contentSwitcher, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.unlockedButton = unlockedButton;
    this.cloutImgDiamond = cloutImgDiamond;
    this.cloutImgUnlock = cloutImgUnlock;
    this.overlay = overlay;
    this.imgBroken = imgBroken;
    this.imgSpyPreview = imgSpyPreview;
    this.lockedLayout = lockedLayout;
    this.progressIndicator = progressIndicator;
    this.ivSwitcher = ivSwitcher;
    this.contentSwitcher = contentSwitcher;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
