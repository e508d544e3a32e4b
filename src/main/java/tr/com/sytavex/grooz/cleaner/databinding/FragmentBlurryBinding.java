package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import tr.com.sytavex.grooz.cleaner.R;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.NewCustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_blurry. All fields are non-null once bind succeeds.
 */
public final class FragmentBlurryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final Chip chipSort;

  @NonNull
  public final LinearLayout llNotFound;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final NewCustomToolbar newToolbar;

  @NonNull
  public final LayoutCleanerProgressBinding progress;

  @NonNull
  public final RecyclerView recycler;

  private FragmentBlurryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDelete, @NonNull Chip chipSort, @NonNull LinearLayout llNotFound,
      @NonNull LinearLayout llSort, @NonNull NewCustomToolbar newToolbar,
      @NonNull LayoutCleanerProgressBinding progress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.chipSort = chipSort;
    this.llNotFound = llNotFound;
    this.llSort = llSort;
    this.newToolbar = newToolbar;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlurryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlurryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blurry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlurryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bt_delete;
      MaterialButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.chip_sort;
      Chip chipSort = ViewBindings.findChildViewById(rootView, id);
      if (chipSort == null) {
        break missingId;
      }

      id = R.id.ll_not_found;
      LinearLayout llNotFound = ViewBindings.findChildViewById(rootView, id);
      if (llNotFound == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.new_toolbar;
      NewCustomToolbar newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutCleanerProgressBinding binding_progress = LayoutCleanerProgressBinding.bind(progress);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentBlurryBinding((ConstraintLayout) rootView, btDelete, chipSort, llNotFound,
          llSort, newToolbar, binding_progress, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
