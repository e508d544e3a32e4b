package A1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.dialog_paywall. All fields are non-null once bind succeeds.
 */
public final class DialogPaywallBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View package1Background;

  @NonNull
  public final View package2Background;

  @NonNull
  public final ProgressBar progressRestore;

  @NonNull
  public final FrameLayout purchaseActionPackage1;

  @NonNull
  public final FrameLayout purchaseActionPackage2;

  @NonNull
  public final TextView restoreAction;

  private DialogPaywallBinding(@NonNull NestedScrollView rootView, @NonNull View package1Background,
      @NonNull View package2Background, @NonNull ProgressBar progressRestore,
      @NonNull FrameLayout purchaseActionPackage1, @NonNull FrameLayout purchaseActionPackage2,
      @NonNull TextView restoreAction) {
    this.rootView = rootView;
    this.package1Background = package1Background;
    this.package2Background = package2Background;
    this.progressRestore = progressRestore;
    this.purchaseActionPackage1 = purchaseActionPackage1;
    this.purchaseActionPackage2 = purchaseActionPackage2;
    this.restoreAction = restoreAction;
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
      id = R.id.package1_background;
      View package1Background = ViewBindings.findChildViewById(rootView, id);
      if (package1Background == null) {
        break missingId;
      }

      id = R.id.package2_background;
      View package2Background = ViewBindings.findChildViewById(rootView, id);
      if (package2Background == null) {
        break missingId;
      }

      id = R.id.progress_restore;
      ProgressBar progressRestore = ViewBindings.findChildViewById(rootView, id);
      if (progressRestore == null) {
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

      id = R.id.restore_action;
      TextView restoreAction = ViewBindings.findChildViewById(rootView, id);
      if (restoreAction == null) {
        break missingId;
      }

      return new DialogPaywallBinding((NestedScrollView) rootView, package1Background,
          package2Background, progressRestore, purchaseActionPackage1, purchaseActionPackage2,
          restoreAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
