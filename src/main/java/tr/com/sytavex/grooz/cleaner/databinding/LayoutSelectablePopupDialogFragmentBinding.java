package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.common.view.animation.AppLockAnimationView;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.layout_selectable_popup_dialog_fragment. All fields are non-null once bind succeeds.
 */
public final class LayoutSelectablePopupDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppLockAnimationView gifSorting;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtTitle;

  private LayoutSelectablePopupDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppLockAnimationView gifSorting, @NonNull ImageView imgDialogIcon,
      @NonNull LinearLayout layoutOptions, @NonNull TextView tvDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.gifSorting = gifSorting;
    this.imgDialogIcon = imgDialogIcon;
    this.layoutOptions = layoutOptions;
    this.tvDescription = tvDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectablePopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectablePopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_selectable_popup_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectablePopupDialogFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.gif_sorting;
      AppLockAnimationView gifSorting = ViewBindings.findChildViewById(rootView, id);
      if (gifSorting == null) {
        break missingId;
      }

      id = R.id.img_dialog_icon;
      ImageView imgDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogIcon == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutSelectablePopupDialogFragmentBinding((ConstraintLayout) rootView, gifSorting,
          imgDialogIcon, layoutOptions, tvDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
