package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.fragment_bookmark. All fields are non-null once bind succeeds.
 */
public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddBookmark;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout noBookmarkLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerBookmark;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddBookmark, @NonNull ImageView imgBack,
      @NonNull LinearLayout noBookmarkLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerBookmark) {
    this.rootView = rootView;
    this.imgAddBookmark = imgAddBookmark;
    this.imgBack = imgBack;
    this.noBookmarkLayout = noBookmarkLayout;
    this.progress = progress;
    this.recyclerBookmark = recyclerBookmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_add_bookmark;
      ImageView imgAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBookmark == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.no_bookmark_layout;
      LinearLayout noBookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBookmarkLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_bookmark;
      RecyclerView recyclerBookmark = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBookmark == null) {
        break missingId;
      }

      return new FragmentBookmarkBinding((ConstraintLayout) rootView, imgAddBookmark, imgBack,
          noBookmarkLayout, progress, recyclerBookmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
