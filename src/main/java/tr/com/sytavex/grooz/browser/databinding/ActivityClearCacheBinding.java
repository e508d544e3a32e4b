/*
 * Gives typed access to the views of the activity_clear_cache layout: a root plus eight required
 * children. inflate() creates the tree and passes it to bind(), which looks up each child by ID in
 * a fixed order. bind() either returns a binding or stops at the first absent child and throws.
 */
package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tr.com.sytavex.common.view.animation.AppLockAnimationView;
import tr.com.sytavex.grooz.browser.R;

public final class ActivityClearCacheBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is typed as ConstraintLayout because bind()
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBanner;

  @NonNull
  public final ConstraintLayout constraintCleared;

  @NonNull
  public final ConstraintLayout constraintClearing;

  @NonNull
  public final AppLockAnimationView lottieAnimationView;

  @NonNull
  public final AppLockAnimationView lottieAnimationView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ActivityClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBanner, @NonNull ConstraintLayout constraintCleared,
      @NonNull ConstraintLayout constraintClearing,
      @NonNull AppLockAnimationView lottieAnimationView,
      @NonNull AppLockAnimationView lottieAnimationView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.constraintBanner = constraintBanner;
    this.constraintCleared = constraintCleared;
    this.constraintClearing = constraintClearing;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not generated, so a caller that later adds
    // the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root instead of the parent. The
    // parent, if any, only supplies layout params before the manual addView.
    View root = inflater.inflate(R.layout.activity_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearCacheBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that lookup's ID. This skips
    // the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.constraintBanner;
      ConstraintLayout constraintBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.constraintCleared;
      ConstraintLayout constraintCleared = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintCleared == null) {
        break missingId;
      }

      id = R.id.constraintClearing;
      ConstraintLayout constraintClearing = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintClearing == null) {
        break missingId;
      }

      // Both animation views are looked up as AppLockAnimationView. A view with this ID but of
      // another class fails the cast with ClassCastException, not the missing-ID error.
      id = R.id.lottieAnimationView;
      AppLockAnimationView lottieAnimationView = (AppLockAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      AppLockAnimationView lottieAnimationView2 = (AppLockAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // This is the last lookup. If only the ViewSwitcher is absent, the message names
      // viewSwitcher even though the seven earlier views were found.
      id = R.id.viewSwitcher;
      ViewSwitcher viewSwitcher = (ViewSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      return new ActivityClearCacheBinding((ConstraintLayout) rootView, constraintBanner,
          constraintCleared, constraintClearing, lottieAnimationView, lottieAnimationView2,
          textView3, textView4, viewSwitcher);
    }
    // Converts the numeric ID back to its resource name so the exception reports which layout
    // child is absent. For example, a missing textView4 yields a message ending in its textView4
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
