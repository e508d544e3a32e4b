package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.themes_fragment. All fields are non-null once bind succeeds.
 */
public final class ThemesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerThemeTypes;

  @NonNull
  public final ShimmerScrollBinding shimmerThemes;

  @NonNull
  public final ViewSwitcher switcherThemesRecycler;

  @NonNull
  public final CustomToolbar toolbar;

  private ThemesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerThemeTypes, @NonNull ShimmerScrollBinding shimmerThemes,
      @NonNull ViewSwitcher switcherThemesRecycler, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerThemeTypes = recyclerThemeTypes;
    this.shimmerThemes = shimmerThemes;
    this.switcherThemesRecycler = switcherThemesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.themes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_theme_types;
      RecyclerView recyclerThemeTypes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeTypes == null) {
        break missingId;
      }

      id = R.id.shimmer_themes;
      View shimmerThemes = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemes == null) {
        break missingId;
      }
      ShimmerScrollBinding binding_shimmerThemes = ShimmerScrollBinding.bind(shimmerThemes);

      id = R.id.switcher_themes_recycler;
      ViewSwitcher switcherThemesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (switcherThemesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ThemesFragmentBinding((ConstraintLayout) rootView, recyclerThemeTypes,
          binding_shimmerThemes, switcherThemesRecycler, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
