package com.jallania.applockpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.splash. All fields are non-null once bind succeeds.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressAds;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressAds) {
    this.rootView = rootView;
    this.progressAds = progressAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.progress_ads;
      ProgressBar progressAds = ViewBindings.findChildViewById(rootView, id);
      if (progressAds == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, progressAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
