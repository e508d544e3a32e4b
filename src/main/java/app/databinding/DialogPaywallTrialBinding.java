package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.dialog_paywall_trial, the paywall trial dialog. All fields
 * are non-null once bind succeeds.
 */
public final class DialogPaywallTrialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView footerLayout;

  @NonNull
  public final TextView badgeView;

  @NonNull
  public final TextView flipperView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ProgressBar switcherView;

  @NonNull
  public final Button actionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private DialogPaywallTrialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView footerLayout, @NonNull TextView badgeView, @NonNull TextView flipperView, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ConstraintLayout layoutContainer, @NonNull ProgressBar switcherView, @NonNull Button actionView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.badgeView = badgeView;
    this.flipperView = flipperView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.layoutContainer = layoutContainer;
    this.switcherView = switcherView;
    this.actionView = actionView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywallTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paywall_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallTrialBinding bind(@NonNull View rootView) {
    // The first id whose view is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.close_trial_paywall;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.trial_media_image;
      ImageView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.trial_badge;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.trial_subtitle;
      TextView flipperView = ViewBindings.findChildViewById(rootView, id);
      if (flipperView == null) {
        break missingId;
      }

      id = R.id.trial_benefits_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.trial_shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.trial_price_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.trial_progress;
      ProgressBar switcherView = ViewBindings.findChildViewById(rootView, id);
      if (switcherView == null) {
        break missingId;
      }

      id = R.id.trial_action_button;
      Button actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.trial_agreement;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.trial_terms;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogPaywallTrialBinding((LinearLayout) rootView, imageView, footerLayout, badgeView, flipperView, recyclerView, shimmerLayout, layoutContainer, switcherView, actionView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
