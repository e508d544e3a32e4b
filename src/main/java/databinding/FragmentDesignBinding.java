package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.fragment_design. All fields are non-null once bind succeeds.
 */
public final class FragmentDesignBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton stretchBackground;

  @NonNull
  public final RadioButton tileBackground;

  @NonNull
  public final MaterialCardView toolsCard;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ViewSwitcher switcherOne;

  @NonNull
  public final ViewSwitcher switcherTwo;

  @NonNull
  public final ConstraintLayout overlayView;

  @NonNull
  public final ConstraintLayout buttonRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final NestedScrollView secondScrollView;

  private FragmentDesignBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull RadioButton stretchBackground, @NonNull RadioButton tileBackground,
      @NonNull MaterialCardView toolsCard, @NonNull View[] views) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.stretchBackground = stretchBackground;
    this.tileBackground = tileBackground;
    this.toolsCard = toolsCard;
    this.categoriesRecyclerView = (RecyclerView) views[0];
    this.switcherOne = (ViewSwitcher) views[1];
    this.switcherTwo = (ViewSwitcher) views[2];
    this.overlayView = (ConstraintLayout) views[3];
    this.buttonRow = (ConstraintLayout) views[4];
    this.contentLayout = (ConstraintLayout) views[5];
    this.footerLayout = (ConstraintLayout) views[6];
    this.iconView = (ImageView) views[7];
    this.iconTwo = (ImageView) views[8];
    this.iconThree = (ImageView) views[9];
    this.badgeIcon = (ImageView) views[10];
    this.labelView = (TextView) views[11];
    this.summaryView = (TextView) views[12];
    this.valueView = (TextView) views[13];
    this.guidelineStart = (Guideline) views[14];
    this.guidelineEnd = (Guideline) views[15];
    this.radioGroup = (RadioGroup) views[16];
    this.secondScrollView = (NestedScrollView) views[17];
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stretchBackground;
      RadioButton stretchBackground = ViewBindings.findChildViewById(rootView, id);
      if (stretchBackground == null) {
        break missingId;
      }

      id = R.id.tileBackground;
      RadioButton tileBackground = ViewBindings.findChildViewById(rootView, id);
      if (tileBackground == null) {
        break missingId;
      }

      id = R.id.tools_card;
      MaterialCardView toolsCard = ViewBindings.findChildViewById(rootView, id);
      if (toolsCard == null) {
        break missingId;
      }

      // The design screen's other views, in the order the constructor reads them.
      int[] ids = {
          R.id.recycler_view, R.id.switcher_preview, R.id.switcher_themes,
          R.id.layout_smart, R.id.layout_standart, R.id.layout_preview, R.id.layout_strech,
          R.id.image_selected_preview, R.id.image_strech, R.id.indicator, R.id.svg_passcode,
          R.id.text_passcode, R.id.theme_title, R.id.theme_subtitle, R.id.guideline_bottom_percent,
          R.id.guideline_top_percent, R.id.theme_radio_group, R.id.scroll_view};
      View[] views = new View[ids.length];
      for (int k = 0; k < ids.length; k++) {
        id = ids[k];
        views[k] = ViewBindings.findChildViewById(rootView, id);
        if (views[k] == null) {
          break missingId;
        }
      }

      return new FragmentDesignBinding((NestedScrollView) rootView, recyclerView, scrollView,
          stretchBackground, tileBackground, toolsCard, views);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
