package databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ImagePickerBottomSheetDialog.java).
 */
public final class ImagePickerBinding implements ViewBinding {
  // Selects which layout variant this binding was created for
  public final int variant;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ImagePickerBinding(int variant, @NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
