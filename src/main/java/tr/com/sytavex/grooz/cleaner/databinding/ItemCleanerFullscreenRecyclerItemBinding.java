package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.item_cleaner_fullscreen_recycler_item. All fields are non-null once bind succeeds.
 */
public final class ItemCleanerFullscreenRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView imgPreview;

  private ItemCleanerFullscreenRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull CheckBox cbChecked, @NonNull ImageView imgPreview) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.imgPreview = imgPreview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanerFullscreenRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanerFullscreenRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cleaner_fullscreen_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanerFullscreenRecyclerItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      return new ItemCleanerFullscreenRecyclerItemBinding((MaterialCardView) rootView, cbChecked,
          imgPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
