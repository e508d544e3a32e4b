package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import tr.com.sytavex.grooz.cleaner.R;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.NewCustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_similiar. All fields are non-null once bind succeeds.
 */
public final class FragmentSimiliarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btDelete;

  @NonNull
  public final ImageView imgNoFound;

  @NonNull
  public final NewCustomToolbar newToolbar;

  @NonNull
  public final LayoutCleanerProgressBinding progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtNoFound;

  private FragmentSimiliarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btDelete, @NonNull ImageView imgNoFound,
      @NonNull NewCustomToolbar newToolbar, @NonNull LayoutCleanerProgressBinding progress,
      @NonNull RecyclerView recycler, @NonNull TextView txtNoFound) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.imgNoFound = imgNoFound;
    this.newToolbar = newToolbar;
    this.progress = progress;
    this.recycler = recycler;
    this.txtNoFound = txtNoFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimiliarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimiliarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_similiar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimiliarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bt_delete;
      MaterialButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.img_no_found;
      ImageView imgNoFound = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFound == null) {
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

      id = R.id.txt_no_found;
      TextView txtNoFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFound == null) {
        break missingId;
      }

      return new FragmentSimiliarBinding((ConstraintLayout) rootView, btDelete, imgNoFound,
          newToolbar, binding_progress, recycler, txtNoFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
