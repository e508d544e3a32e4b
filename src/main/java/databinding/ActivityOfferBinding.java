package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.activity_offer. All fields are non-null once bind succeeds.
 */
public final class ActivityOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintNotPremium;

  @NonNull
  public final ConstraintLayout constraintPremium;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView firstEnd;

  @NonNull
  public final View firstStyle;

  @NonNull
  public final View footerView;

  @NonNull
  public final TextView fourthEnd;

  @NonNull
  public final TextView fourthStyle;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final View secondEnd;

  @NonNull
  public final View secondStyle;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final View tertiaryView;

  @NonNull
  public final View thirdEnd;

  @NonNull
  public final View thirdStyle;

  @NonNull
  public final TextView title;

  private ActivityOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNotPremium, @NonNull ConstraintLayout constraintPremium,
      @NonNull TextView description, @NonNull TextView firstEnd, @NonNull View firstStyle,
      @NonNull View footerView, @NonNull TextView fourthEnd, @NonNull TextView fourthStyle,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull View secondEnd, @NonNull View secondStyle, @NonNull View secondaryView,
      @NonNull View tertiaryView, @NonNull View thirdEnd, @NonNull View thirdStyle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintNotPremium = constraintNotPremium;
    this.constraintPremium = constraintPremium;
    this.description = description;
    this.firstEnd = firstEnd;
    this.firstStyle = firstStyle;
    this.footerView = footerView;
    this.fourthEnd = fourthEnd;
    this.fourthStyle = fourthStyle;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.secondEnd = secondEnd;
    this.secondStyle = secondStyle;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.thirdEnd = thirdEnd;
    this.thirdStyle = thirdStyle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.constraint_not_premium;
      ConstraintLayout constraintNotPremium = ViewBindings.findChildViewById(rootView, id);
      if (constraintNotPremium == null) {
        break missingId;
      }

      id = R.id.constraint_premium;
      ConstraintLayout constraintPremium = ViewBindings.findChildViewById(rootView, id);
      if (constraintPremium == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_end;
      TextView firstEnd = ViewBindings.findChildViewById(rootView, id);
      if (firstEnd == null) {
        break missingId;
      }

      id = R.id.first_style;
      View firstStyle = ViewBindings.findChildViewById(rootView, id);
      if (firstStyle == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.fourth_end;
      TextView fourthEnd = ViewBindings.findChildViewById(rootView, id);
      if (fourthEnd == null) {
        break missingId;
      }

      id = R.id.fourth_style;
      TextView fourthStyle = ViewBindings.findChildViewById(rootView, id);
      if (fourthStyle == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.second_end;
      View secondEnd = ViewBindings.findChildViewById(rootView, id);
      if (secondEnd == null) {
        break missingId;
      }

      id = R.id.second_style;
      View secondStyle = ViewBindings.findChildViewById(rootView, id);
      if (secondStyle == null) {
        break missingId;
      }

      id = R.id.secondary_view;
      View secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.tertiary_view;
      View tertiaryView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryView == null) {
        break missingId;
      }

      id = R.id.third_end;
      View thirdEnd = ViewBindings.findChildViewById(rootView, id);
      if (thirdEnd == null) {
        break missingId;
      }

      id = R.id.third_style;
      View thirdStyle = ViewBindings.findChildViewById(rootView, id);
      if (thirdStyle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityOfferBinding((ConstraintLayout) rootView, constraintNotPremium,
          constraintPremium, description, firstEnd, firstStyle, footerView, fourthEnd, fourthStyle,
          negativeButton, positiveButton, secondEnd, secondStyle, secondaryView, tertiaryView, thirdEnd, thirdStyle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
