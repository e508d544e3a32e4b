package D1;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ImageCropActivity.java).
 */
public final class ImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cameraButton;

  @NonNull
  public final MaterialButton galleryButton;

  @NonNull
  public final CropImageView cropImageView;

  // Selects which layout variant this binding was created for
  public final int variant;

  public ImageCropBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cameraButton,
      @NonNull MaterialButton galleryButton, @NonNull CropImageView cropImageView, int variant) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.cropImageView = cropImageView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
