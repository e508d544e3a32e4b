package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.activity_cleaner_result. All fields are non-null once bind succeeds.
 */
public final class ActivityCleanerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTryNow;

  @NonNull
  public final MaterialCardView cardRating;

  @NonNull
  public final ConstraintLayout constraintBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGotoModuleImage;

  @NonNull
  public final RatingBar ratingBarResult;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtGotoModuleName;

  @NonNull
  public final TextView txtGotoModuleSub;

  private ActivityCleanerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnTryNow, @NonNull MaterialCardView cardRating,
      @NonNull ConstraintLayout constraintBanner, @NonNull ImageView imgClose,
      @NonNull ImageView imgGotoModuleImage, @NonNull RatingBar ratingBarResult,
      @NonNull TextView txtDescription, @NonNull TextView txtGotoModuleName,
      @NonNull TextView txtGotoModuleSub) {
    this.rootView = rootView;
    this.btnTryNow = btnTryNow;
    this.cardRating = cardRating;
    this.constraintBanner = constraintBanner;
    this.imgClose = imgClose;
    this.imgGotoModuleImage = imgGotoModuleImage;
    this.ratingBarResult = ratingBarResult;
    this.txtDescription = txtDescription;
    this.txtGotoModuleName = txtGotoModuleName;
    this.txtGotoModuleSub = txtGotoModuleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cleaner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCleanerResultBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_try_now;
      MaterialButton btnTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.card_rating;
      MaterialCardView cardRating = ViewBindings.findChildViewById(rootView, id);
      if (cardRating == null) {
        break missingId;
      }

      id = R.id.constraint_banner;
      ConstraintLayout constraintBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_goto_module_image;
      ImageView imgGotoModuleImage = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoModuleImage == null) {
        break missingId;
      }

      id = R.id.rating_bar_result;
      RatingBar ratingBarResult = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarResult == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_goto_module_name;
      TextView txtGotoModuleName = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoModuleName == null) {
        break missingId;
      }

      id = R.id.txt_goto_module_sub;
      TextView txtGotoModuleSub = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoModuleSub == null) {
        break missingId;
      }

      return new ActivityCleanerResultBinding((ConstraintLayout) rootView, btnTryNow, cardRating,
          constraintBanner, imgClose, imgGotoModuleImage, ratingBarResult, txtDescription,
          txtGotoModuleName, txtGotoModuleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
