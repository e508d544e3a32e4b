/*
 * Exposes the views of the activity_splash layout as final fields. inflate creates the tree and
 * passes it to bind. bind checks four child ids in order, takes layoutSplashTop from the root
 * itself, and throws with the resource name of the first missing child.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applockpro;

  @NonNull
  public final AppCompatImageView imageViewSplashScreen;

  /**
   * Same object as rootView: bind assigns the root to both, so this field and getRoot return one
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutSplashTop;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applockpro,
      @NonNull AppCompatImageView imageViewSplashScreen, @NonNull ConstraintLayout layoutSplashTop,
      @NonNull TextView textView, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.applockpro = applockpro;
    this.imageViewSplashScreen = imageViewSplashScreen;
    this.layoutSplashTop = layoutSplashTop;
    this.textView = textView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately so the returned
    // view is the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out, leaving id set to the missing view for the message below.
    missingId: {
      id = R.id.applockpro;
      TextView applockpro = ViewBindings.findChildViewById(rootView, id);
      if (applockpro == null) {
        break missingId;
      }

      id = R.id.imageViewSplashScreen;
      AppCompatImageView imageViewSplashScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashScreen == null) {
        break missingId;
      }

      // No lookup or null check for this one; it is the root view, cast just like the constructor
      // argument, so it cannot be missing.
      ConstraintLayout layoutSplashTop = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, applockpro, imageViewSplashScreen, layoutSplashTop, textView, textView10);
    }
    // Reached only by a break; names the missing view by its resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
