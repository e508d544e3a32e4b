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
 * Typed handle to the views of R.layout.activity_fake_crash_message. All fields are non-null once bind succeeds.
 */
public final class ActivityFakeCrashMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final MaterialCardView cardViewDialog;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView txtTitle;

  private ActivityFakeCrashMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCloseApp, @NonNull MaterialCardView cardViewDialog,
      @NonNull ImageView imageBackground, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.cardViewDialog = cardViewDialog;
    this.imageBackground = imageBackground;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_crash_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCrashMessageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close_app;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.card_view_dialog;
      MaterialCardView cardViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDialog == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityFakeCrashMessageBinding((ConstraintLayout) rootView, btnCloseApp,
          cardViewDialog, imageBackground, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
