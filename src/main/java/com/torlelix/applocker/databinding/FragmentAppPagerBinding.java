package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.fragment_app_pager. All fields are non-null once bind succeeds.
 */
public final class FragmentAppPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout appsTablayout;

  @NonNull
  public final ViewPager2 appsViewPager;

  private FragmentAppPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout appsTablayout, @NonNull ViewPager2 appsViewPager) {
    this.rootView = rootView;
    this.appsTablayout = appsTablayout;
    this.appsViewPager = appsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppPagerBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.apps_tablayout;
      TabLayout appsTablayout = ViewBindings.findChildViewById(rootView, id);
      if (appsTablayout == null) {
        break missingId;
      }

      id = R.id.apps_view_pager;
      ViewPager2 appsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (appsViewPager == null) {
        break missingId;
      }

      return new FragmentAppPagerBinding((ConstraintLayout) rootView, appsTablayout, appsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
