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
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final View secondEnd;

  @NonNull
  public final View secondStyle;

  @NonNull
  public final View thirdEnd;

  @NonNull
  public final TextView title;

  private ActivityOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintNotPremium, @NonNull ConstraintLayout constraintPremium,
      @NonNull TextView description, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull View secondEnd, @NonNull View secondStyle,
      @NonNull View thirdEnd, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintNotPremium = constraintNotPremium;
    this.constraintPremium = constraintPremium;
    this.description = description;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.secondEnd = secondEnd;
    this.secondStyle = secondStyle;
    this.thirdEnd = thirdEnd;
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

      id = R.id.third_end;
      View thirdEnd = ViewBindings.findChildViewById(rootView, id);
      if (thirdEnd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityOfferBinding((ConstraintLayout) rootView, constraintNotPremium,
          constraintPremium, description, negativeButton, positiveButton, secondEnd, secondStyle,
          thirdEnd, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
