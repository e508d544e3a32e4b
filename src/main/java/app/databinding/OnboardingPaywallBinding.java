package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.onboarding_paywall. All fields are non-null once bind succeeds.
 */
public final class OnboardingPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialCardView mcvFirstOffer;

  @NonNull
  public final ImageView ivFirstOfferSelect;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView firstPrice;

  @NonNull
  public final TextView firstWeekly;

  @NonNull
  public final MaterialCardView mcvSecondOffer;

  @NonNull
  public final ImageView ivSecondOfferSelect;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView secondPrice;

  @NonNull
  public final TextView secondWeekly;

  @NonNull
  public final LottieAnimationView lottieContinue;

  @NonNull
  public final Button btnContinue;

  private OnboardingPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull MaterialCardView mcvFirstOffer,
      @NonNull ImageView ivFirstOfferSelect,
      @NonNull TextView firstTitle,
      @NonNull TextView firstPrice,
      @NonNull TextView firstWeekly,
      @NonNull MaterialCardView mcvSecondOffer,
      @NonNull ImageView ivSecondOfferSelect,
      @NonNull TextView secondTitle,
      @NonNull TextView secondPrice,
      @NonNull TextView secondWeekly,
      @NonNull LottieAnimationView lottieContinue,
      @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.mcvFirstOffer = mcvFirstOffer;
    this.ivFirstOfferSelect = ivFirstOfferSelect;
    this.firstTitle = firstTitle;
    this.firstPrice = firstPrice;
    this.firstWeekly = firstWeekly;
    this.mcvSecondOffer = mcvSecondOffer;
    this.ivSecondOfferSelect = ivSecondOfferSelect;
    this.secondTitle = secondTitle;
    this.secondPrice = secondPrice;
    this.secondWeekly = secondWeekly;
    this.lottieContinue = lottieContinue;
    this.btnContinue = btnContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPaywallBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mcvFirstOffer;
      MaterialCardView mcvFirstOffer = ViewBindings.findChildViewById(rootView, id);
      if (mcvFirstOffer == null) {
        break missingId;
      }

      id = R.id.ivFirstOfferSelect;
      ImageView ivFirstOfferSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstOfferSelect == null) {
        break missingId;
      }

      id = R.id.firstTitle;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.firstPrice;
      TextView firstPrice = ViewBindings.findChildViewById(rootView, id);
      if (firstPrice == null) {
        break missingId;
      }

      id = R.id.firstWeekly;
      TextView firstWeekly = ViewBindings.findChildViewById(rootView, id);
      if (firstWeekly == null) {
        break missingId;
      }

      id = R.id.mcvSecondOffer;
      MaterialCardView mcvSecondOffer = ViewBindings.findChildViewById(rootView, id);
      if (mcvSecondOffer == null) {
        break missingId;
      }

      id = R.id.ivSecondOfferSelect;
      ImageView ivSecondOfferSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondOfferSelect == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.secondPrice;
      TextView secondPrice = ViewBindings.findChildViewById(rootView, id);
      if (secondPrice == null) {
        break missingId;
      }

      id = R.id.secondWeekly;
      TextView secondWeekly = ViewBindings.findChildViewById(rootView, id);
      if (secondWeekly == null) {
        break missingId;
      }

      id = R.id.lottieContinue;
      LottieAnimationView lottieContinue = ViewBindings.findChildViewById(rootView, id);
      if (lottieContinue == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      return new OnboardingPaywallBinding((ConstraintLayout) rootView, ivClose, mcvFirstOffer, ivFirstOfferSelect, firstTitle, firstPrice, firstWeekly, mcvSecondOffer, ivSecondOfferSelect, secondTitle, secondPrice, secondWeekly, lottieContinue, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
