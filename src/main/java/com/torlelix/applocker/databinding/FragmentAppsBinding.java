package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.fragment_apps. All fields are non-null once bind succeeds.
 */
public final class FragmentAppsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SearchView appSearch;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  private FragmentAppsBinding(@NonNull NestedScrollView rootView, @NonNull SearchView appSearch,
      @NonNull RecyclerView appsRecyclerView, @NonNull ShimmerFrameLayout shimmerFrameLayout) {
    this.rootView = rootView;
    this.appSearch = appSearch;
    this.appsRecyclerView = appsRecyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.app_search;
      SearchView appSearch = ViewBindings.findChildViewById(rootView, id);
      if (appSearch == null) {
        break missingId;
      }

      id = R.id.apps_recycler_view;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_frame_layout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      return new FragmentAppsBinding((NestedScrollView) rootView, appSearch, appsRecyclerView,
          shimmerFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
