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
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView;

/**
 * Typed handle to the views of R.layout.item_cleaner_nested_file_document_child. All fields are non-null once bind succeeds.
 */
public final class ItemCleanerNestedFileDocumentChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CleanerDocumentView cleanerDocumentView;

  private ItemCleanerNestedFileDocumentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CleanerDocumentView cleanerDocumentView) {
    this.rootView = rootView;
    this.cleanerDocumentView = cleanerDocumentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCleanerNestedFileDocumentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCleanerNestedFileDocumentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cleaner_nested_file_document_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCleanerNestedFileDocumentChildBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cleaner_document_view;
      CleanerDocumentView cleanerDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (cleanerDocumentView == null) {
        break missingId;
      }

      return new ItemCleanerNestedFileDocumentChildBinding((ConstraintLayout) rootView,
          cleanerDocumentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
