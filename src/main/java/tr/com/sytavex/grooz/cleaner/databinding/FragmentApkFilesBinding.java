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
 * Typed handle to the views of R.layout.fragment_apk_files. All fields are non-null once bind succeeds.
 */
public final class FragmentApkFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final Chip chipSort;

  @NonNull
  public final LinearLayout llHaveFile;

  @NonNull
  public final LinearLayout llNoFile;

  @NonNull
  public final NewCustomToolbar newToolbar;

  @NonNull
  public final LayoutCleanerProgressBinding progress;

  @NonNull
  public final RecyclerView recycler;

  private FragmentApkFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDelete, @NonNull Chip chipSort, @NonNull LinearLayout llHaveFile,
      @NonNull LinearLayout llNoFile, @NonNull NewCustomToolbar newToolbar,
      @NonNull LayoutCleanerProgressBinding progress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.chipSort = chipSort;
    this.llHaveFile = llHaveFile;
    this.llNoFile = llNoFile;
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
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApkFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apk_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApkFilesBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_have_file;
      LinearLayout llHaveFile = ViewBindings.findChildViewById(rootView, id);
      if (llHaveFile == null) {
        break missingId;
      }

      id = R.id.ll_no_file;
      LinearLayout llNoFile = ViewBindings.findChildViewById(rootView, id);
      if (llNoFile == null) {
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

      return new FragmentApkFilesBinding((ConstraintLayout) rootView, btDelete, chipSort,
          llHaveFile, llNoFile, newToolbar, binding_progress, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
