package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.cleaner.R;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerMediaView;

/**
 * Typed handle to the views of R.layout.item_cleaner_nested_file_media_child. All fields are non-null once bind succeeds.
 */
public final class ItemCleanerNestedFileMediaChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CleanerMediaView mediaView;

  private ItemCleanerNestedFileMediaChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CleanerMediaView mediaView) {
    this.rootView = rootView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanerNestedFileMediaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanerNestedFileMediaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cleaner_nested_file_media_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanerNestedFileMediaChildBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.media_view;
      CleanerMediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      return new ItemCleanerNestedFileMediaChildBinding((ConstraintLayout) rootView, mediaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
