package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.activity. All fields are non-null once bind succeeds.
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ConstraintLayout layoutFingerPrint;

  @NonNull
  public final FrameLayout mrecContainer;

  @NonNull
  public final FrameLayout passcodeViewContainer;

  @NonNull
  public final FrameLayout promoContainer;

  @NonNull
  public final ViewStub rewardCard;

  @NonNull
  public final ViewStub rewardLayout;

  @NonNull
  public final FrameLayout surveyContainer;

  @NonNull
  public final TextView tvEnterPass;

  @NonNull
  public final CardView mcvPromotions;

  @NonNull
  public final FrameLayout rewardBanner;

  private ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adPlaceholder,
      @NonNull LinearLayout appInfoLayout, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull FrameLayout indicatorContainer,
      @NonNull ImageView ivBackground, @NonNull ImageView ivFingerprint,
      @NonNull ConstraintLayout layoutFingerPrint, @NonNull FrameLayout mrecContainer,
      @NonNull FrameLayout passcodeViewContainer, @NonNull FrameLayout promoContainer,
      @NonNull ViewStub rewardCard, @NonNull ViewStub rewardLayout,
      @NonNull FrameLayout surveyContainer, @NonNull TextView tvEnterPass,
      @NonNull CardView mcvPromotions, @NonNull FrameLayout rewardBanner) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.appInfoLayout = appInfoLayout;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.indicatorContainer = indicatorContainer;
    this.ivBackground = ivBackground;
    this.ivFingerprint = ivFingerprint;
    this.layoutFingerPrint = layoutFingerPrint;
    this.mrecContainer = mrecContainer;
    this.passcodeViewContainer = passcodeViewContainer;
    this.promoContainer = promoContainer;
    this.rewardCard = rewardCard;
    this.rewardLayout = rewardLayout;
    this.surveyContainer = surveyContainer;
    this.tvEnterPass = tvEnterPass;
    this.mcvPromotions = mcvPromotions;
    this.rewardBanner = rewardBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ad_placeholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.app_info_layout;
      LinearLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint;
      ImageView ivFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.layout_finger_print;
      ConstraintLayout layoutFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFingerPrint == null) {
        break missingId;
      }

      id = R.id.mrec_container;
      FrameLayout mrecContainer = ViewBindings.findChildViewById(rootView, id);
      if (mrecContainer == null) {
        break missingId;
      }

      id = R.id.passcode_view_container;
      FrameLayout passcodeViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (passcodeViewContainer == null) {
        break missingId;
      }

      id = R.id.promo_container;
      FrameLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.reward_card;
      ViewStub rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      ViewStub rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.survey_container;
      FrameLayout surveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyContainer == null) {
        break missingId;
      }

      id = R.id.tv_enter_pass;
      TextView tvEnterPass = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPass == null) {
        break missingId;
      }

      id = R.id.mcv_promotions;
      CardView mcvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (mcvPromotions == null) {
        break missingId;
      }

      id = R.id.reward_banner;
      FrameLayout rewardBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardBanner == null) {
        break missingId;
      }

      return new ActivityBinding((ConstraintLayout) rootView, adPlaceholder, appInfoLayout,
          footerContainer, headerContainer, indicatorContainer, ivBackground, ivFingerprint,
          layoutFingerPrint, mrecContainer, passcodeViewContainer, promoContainer, rewardCard,
          rewardLayout, surveyContainer, tvEnterPass, mcvPromotions, rewardBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
