/*
 * Gives typed access to the views of the activity_browser_main layout. inflate() builds the view
 * tree and passes it to bind(), which looks up six required children by ID. bind() either returns
 * a binding holding them or throws, naming the first one absent. The root must be a
 * ConstraintLayout, since bind() casts it to one.
 */
package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tr.com.sytavex.grooz.browser.R;

public final class ActivityBrowserMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBottom;

  @NonNull
  public final FragmentContainerView containerView;

  @NonNull
  public final ImageView imgNewTask;

  @NonNull
  public final AppCompatImageView imgTabBack;

  @NonNull
  public final AppCompatImageView imgTabForward;

  @NonNull
  public final MaterialTextView tabsBtn;

  private ActivityBrowserMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBottom, @NonNull FragmentContainerView containerView,
      @NonNull ImageView imgNewTask, @NonNull AppCompatImageView imgTabBack,
      @NonNull AppCompatImageView imgTabForward, @NonNull MaterialTextView tabsBtn) {
    this.rootView = rootView;
    this.constraintBottom = constraintBottom;
    this.containerView = containerView;
    this.imgNewTask = imgNewTask;
    this.imgTabBack = imgTabBack;
    this.imgTabForward = imgTabForward;
    this.tabsBtn = tabsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout params, but returns the
    // inflated view rather than the parent. Attaching by hand keeps bind() receiving the layout
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_browser_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break the error message names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.constraintBottom;
      // findChildViewById searches beneath the root rather than matching the root itself.
      ConstraintLayout constraintBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintBottom == null) {
        break missingId;
      }

      id = R.id.containerView;
      FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imgNewTask;
      ImageView imgNewTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNewTask == null) {
        break missingId;
      }

      id = R.id.imgTabBack;
      AppCompatImageView imgTabBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTabBack == null) {
        break missingId;
      }

      id = R.id.imgTabForward;
      AppCompatImageView imgTabForward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTabForward == null) {
        break missingId;
      }

      id = R.id.tabsBtn;
      MaterialTextView tabsBtn = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabsBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is another view type.
      return new ActivityBrowserMainBinding((ConstraintLayout) rootView, constraintBottom,
          containerView, imgNewTask, imgTabBack, imgTabForward, tabsBtn);
    }
    // getResourceName yields the full resource name (package, type and entry) of the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
