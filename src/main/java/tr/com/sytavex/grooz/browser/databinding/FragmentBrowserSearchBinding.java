package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.fragment_browser_search. All fields are non-null once bind succeeds.
 */
public final class FragmentBrowserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotionLayout constraintMotion;

  @NonNull
  public final EditText editTxtSearch;

  @NonNull
  public final ImageView imgAddBookmark;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final WebView webView;

  private FragmentBrowserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotionLayout constraintMotion, @NonNull EditText editTxtSearch,
      @NonNull ImageView imgAddBookmark, @NonNull ImageView imgRefresh,
      @NonNull ProgressBar progressBar, @NonNull ImageView searchIcon, @NonNull WebView webView) {
    this.rootView = rootView;
    this.constraintMotion = constraintMotion;
    this.editTxtSearch = editTxtSearch;
    this.imgAddBookmark = imgAddBookmark;
    this.imgRefresh = imgRefresh;
    this.progressBar = progressBar;
    this.searchIcon = searchIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.constraintMotion;
      MotionLayout constraintMotion = ViewBindings.findChildViewById(rootView, id);
      if (constraintMotion == null) {
        break missingId;
      }

      id = R.id.edit_txt_search;
      EditText editTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTxtSearch == null) {
        break missingId;
      }

      id = R.id.img_add_bookmark;
      ImageView imgAddBookmark = ViewBindings.findChildViewById(rootView, id);
      if (imgAddBookmark == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrowserSearchBinding((ConstraintLayout) rootView, constraintMotion,
          editTxtSearch, imgAddBookmark, imgRefresh, progressBar, searchIcon, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
