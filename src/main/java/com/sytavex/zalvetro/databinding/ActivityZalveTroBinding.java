package com.sytavex.zalvetro.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to the views of R.layout.activity_zalve_tro. ZalveTroActivity looks each view up by
 * id and passes it to the constructor.
 */
public final class ActivityZalveTroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final ImageView premiumIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final RecyclerView appListRv;

  @NonNull
  public final TextView textView3;

  public ActivityZalveTroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull ImageView premiumIcon,
      @NonNull ImageView settingsIcon, @NonNull ConstraintLayout noDataLayout,
      @NonNull RecyclerView appListRv, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.premiumIcon = premiumIcon;
    this.settingsIcon = settingsIcon;
    this.noDataLayout = noDataLayout;
    this.appListRv = appListRv;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
