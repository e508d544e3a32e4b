package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.item_cleaner_nested_file_parent. All fields are non-null once bind succeeds.
 */
public final class ItemCleanerNestedFileParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtPhotoCount;

  @NonNull
  public final TextView txtSelectLine;

  private ItemCleanerNestedFileParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView txtPhotoCount,
      @NonNull TextView txtSelectLine) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.txtPhotoCount = txtPhotoCount;
    this.txtSelectLine = txtSelectLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanerNestedFileParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanerNestedFileParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cleaner_nested_file_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanerNestedFileParentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_photo_count;
      TextView txtPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCount == null) {
        break missingId;
      }

      id = R.id.txt_select_line;
      TextView txtSelectLine = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectLine == null) {
        break missingId;
      }

      return new ItemCleanerNestedFileParentBinding((ConstraintLayout) rootView, recycler,
          txtPhotoCount, txtSelectLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
