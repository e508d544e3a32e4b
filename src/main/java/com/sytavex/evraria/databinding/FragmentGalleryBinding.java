package com.sytavex.evraria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sytavex.evraria.R;

/**
 * Typed handle to the views of R.layout.fragment_gallery. All fields are non-null once bind succeeds.
 */
public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton2;

  @NonNull
  public final ImageView backButton3;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recyclerView12;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout4;

  // Not private: GalleryFragment binds its views inline and builds the binding itself.
  public FragmentGalleryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton2,
      @NonNull ImageView backButton3, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView recyclerView12, @NonNull ShimmerFrameLayout shimmerLayout4) {
    this.rootView = rootView;
    this.backButton2 = backButton2;
    this.backButton3 = backButton3;
    this.progressBar2 = progressBar2;
    this.recyclerView12 = recyclerView12;
    this.shimmerLayout4 = shimmerLayout4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id = R.id.back_button_2;
    ImageView backButton2 = ViewBindings.findChildViewById(rootView, id);
    if (backButton2 != null) {
      id = R.id.back_button_3;
      ImageView backButton3 = ViewBindings.findChildViewById(rootView, id);
      if (backButton3 != null) {
        id = R.id.progress_bar_2;
        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
        if (progressBar2 != null) {
          id = R.id.recycler_view_12;
          RecyclerView recyclerView12 = ViewBindings.findChildViewById(rootView, id);
          if (recyclerView12 != null) {
            id = R.id.shimmer_layout_4;
            ShimmerFrameLayout shimmerLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout4 != null) {
              return new FragmentGalleryBinding((LinearLayout) rootView, backButton2, backButton3,
                  progressBar2, recyclerView12, shimmerLayout4);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
