package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.fragment_browser_home. All fields are non-null once bind succeeds.
 */
public final class FragmentBrowserHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final MotionLayout motionHome;

  @NonNull
  public final RecyclerView recyclerReadyTab;

  @NonNull
  public final SearchView searchViewMain;

  private FragmentBrowserHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintBanner, @NonNull ImageView imgBack,
      @NonNull ImageView imgMenu, @NonNull MotionLayout motionHome,
      @NonNull RecyclerView recyclerReadyTab, @NonNull SearchView searchViewMain) {
    this.rootView = rootView;
    this.constraintBanner = constraintBanner;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.motionHome = motionHome;
    this.recyclerReadyTab = recyclerReadyTab;
    this.searchViewMain = searchViewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browser_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_banner;
      ConstraintLayout constraintBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.motionHome;
      MotionLayout motionHome = ViewBindings.findChildViewById(rootView, id);
      if (motionHome == null) {
        break missingId;
      }

      id = R.id.recycler_ready_tab;
      RecyclerView recyclerReadyTab = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReadyTab == null) {
        break missingId;
      }

      id = R.id.search_view_main;
      SearchView searchViewMain = ViewBindings.findChildViewById(rootView, id);
      if (searchViewMain == null) {
        break missingId;
      }

      return new FragmentBrowserHomeBinding((ConstraintLayout) rootView, constraintBanner, imgBack,
          imgMenu, motionHome, recyclerReadyTab, searchViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
