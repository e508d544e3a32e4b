package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_my_themes. All fields are non-null once bind succeeds.
 */
public final class FragmentMyThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateCustomTheme;

  @NonNull
  public final RecyclerView recyclerThemes;

  @NonNull
  public final ViewSwitcher switcherMyThemes;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final CustomToolbar toolbar;

  private FragmentMyThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateCustomTheme, @NonNull RecyclerView recyclerThemes,
      @NonNull ViewSwitcher switcherMyThemes, @NonNull TextView textEmpty,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.btnCreateCustomTheme = btnCreateCustomTheme;
    this.recyclerThemes = recyclerThemes;
    this.switcherMyThemes = switcherMyThemes;
    this.textEmpty = textEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyThemesBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_create_custom_theme;
      MaterialButton btnCreateCustomTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCustomTheme == null) {
        break missingId;
      }

      id = R.id.recycler_themes;
      RecyclerView recyclerThemes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemes == null) {
        break missingId;
      }

      id = R.id.switcher_my_themes;
      ViewSwitcher switcherMyThemes = ViewBindings.findChildViewById(rootView, id);
      if (switcherMyThemes == null) {
        break missingId;
      }

      id = R.id.text_empty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyThemesBinding((ConstraintLayout) rootView, btnCreateCustomTheme,
          recyclerThemes, switcherMyThemes, textEmpty, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
