package paywallbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.dialog_paywall. All fields are non-null once bind succeeds.
 */
public final class DialogPaywallBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView package1Details;

  @NonNull
  public final View package1Highlight;

  @NonNull
  public final TextView package2Details;

  @NonNull
  public final View package2Highlight;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final FrameLayout purchaseActionPackage1;

  @NonNull
  public final FrameLayout purchaseActionPackage2;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView underlinedLink;

  private DialogPaywallBinding(@NonNull NestedScrollView rootView, @NonNull ImageView closeButton,
      @NonNull MaterialButton continueButton, @NonNull TextView package1Details,
      @NonNull View package1Highlight, @NonNull TextView package2Details,
      @NonNull View package2Highlight, @NonNull TextView privacyLink,
      @NonNull FrameLayout purchaseActionPackage1, @NonNull FrameLayout purchaseActionPackage2,
      @NonNull TextView termsLink, @NonNull TextView underlinedLink) {
    this.rootView = rootView;
    this.root = rootView;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
    this.package1Details = package1Details;
    this.package1Highlight = package1Highlight;
    this.package2Details = package2Details;
    this.package2Highlight = package2Highlight;
    this.privacyLink = privacyLink;
    this.purchaseActionPackage1 = purchaseActionPackage1;
    this.purchaseActionPackage2 = purchaseActionPackage2;
    this.termsLink = termsLink;
    this.underlinedLink = underlinedLink;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywallBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.package1_details;
      TextView package1Details = ViewBindings.findChildViewById(rootView, id);
      if (package1Details == null) {
        break missingId;
      }

      id = R.id.package1_highlight;
      View package1Highlight = ViewBindings.findChildViewById(rootView, id);
      if (package1Highlight == null) {
        break missingId;
      }

      id = R.id.package2_details;
      TextView package2Details = ViewBindings.findChildViewById(rootView, id);
      if (package2Details == null) {
        break missingId;
      }

      id = R.id.package2_highlight;
      View package2Highlight = ViewBindings.findChildViewById(rootView, id);
      if (package2Highlight == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.purchase_action_package1;
      FrameLayout purchaseActionPackage1 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseActionPackage1 == null) {
        break missingId;
      }

      id = R.id.purchase_action_package2;
      FrameLayout purchaseActionPackage2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseActionPackage2 == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.underlined_link;
      TextView underlinedLink = ViewBindings.findChildViewById(rootView, id);
      if (underlinedLink == null) {
        break missingId;
      }

      return new DialogPaywallBinding((NestedScrollView) rootView, closeButton, continueButton,
          package1Details, package1Highlight, package2Details, package2Highlight, privacyLink,
          purchaseActionPackage1, purchaseActionPackage2, termsLink, underlinedLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
