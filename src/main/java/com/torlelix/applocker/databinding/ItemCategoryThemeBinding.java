package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.item_category_theme. All fields are non-null once bind succeeds.
 */
public final class ItemCategoryThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvThemeItem;

  @NonNull
  public final ImageView ivThemeCategoryBackground;

  @NonNull
  public final TextView tvThemeCategoryName;

  @NonNull
  public final TextView tvThemeCategorySize;

  private ItemCategoryThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvThemeItem, @NonNull ImageView ivThemeCategoryBackground,
      @NonNull TextView tvThemeCategoryName, @NonNull TextView tvThemeCategorySize) {
    this.rootView = rootView;
    this.cvThemeItem = cvThemeItem;
    this.ivThemeCategoryBackground = ivThemeCategoryBackground;
    this.tvThemeCategoryName = tvThemeCategoryName;
    this.tvThemeCategorySize = tvThemeCategorySize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryThemeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cv_theme_item;
      MaterialCardView cvThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (cvThemeItem == null) {
        break missingId;
      }

      id = R.id.iv_theme_category_background;
      ImageView ivThemeCategoryBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeCategoryBackground == null) {
        break missingId;
      }

      id = R.id.tv_theme_category_name;
      TextView tvThemeCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_theme_category_size;
      TextView tvThemeCategorySize = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeCategorySize == null) {
        break missingId;
      }

      return new ItemCategoryThemeBinding((ConstraintLayout) rootView, cvThemeItem,
          ivThemeCategoryBackground, tvThemeCategoryName, tvThemeCategorySize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
