package bindings;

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
  public final NestedScrollView rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closePaywall;

  @NonNull
  public final View package1Check;

  @NonNull
  public final View package2Check;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final FrameLayout purchaseActionPackage1;

  @NonNull
  public final FrameLayout purchaseActionPackage2;

  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final TextView termsText;

  private DialogPaywallBinding(@NonNull NestedScrollView rootView, @NonNull TextView cancelButton,
      @NonNull ImageView closePaywall, @NonNull View package1Check, @NonNull View package2Check,
      @NonNull TextView privacyText, @NonNull FrameLayout purchaseActionPackage1,
      @NonNull FrameLayout purchaseActionPackage2, @NonNull TextView restoreButton,
      @NonNull MaterialButton retryButton, @NonNull TextView supportText,
      @NonNull TextView termsText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closePaywall = closePaywall;
    this.package1Check = package1Check;
    this.package2Check = package2Check;
    this.privacyText = privacyText;
    this.purchaseActionPackage1 = purchaseActionPackage1;
    this.purchaseActionPackage2 = purchaseActionPackage2;
    this.restoreButton = restoreButton;
    this.retryButton = retryButton;
    this.supportText = supportText;
    this.termsText = termsText;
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
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_paywall;
      ImageView closePaywall = ViewBindings.findChildViewById(rootView, id);
      if (closePaywall == null) {
        break missingId;
      }

      id = R.id.package1_check;
      View package1Check = ViewBindings.findChildViewById(rootView, id);
      if (package1Check == null) {
        break missingId;
      }

      id = R.id.package2_check;
      View package2Check = ViewBindings.findChildViewById(rootView, id);
      if (package2Check == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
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

      id = R.id.restore_button;
      TextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.support_text;
      TextView supportText = ViewBindings.findChildViewById(rootView, id);
      if (supportText == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      return new DialogPaywallBinding((NestedScrollView) rootView, cancelButton, closePaywall,
          package1Check, package2Check, privacyText, purchaseActionPackage1, purchaseActionPackage2,
          restoreButton, retryButton, supportText, termsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
