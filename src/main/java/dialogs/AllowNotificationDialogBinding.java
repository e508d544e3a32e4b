package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jallania.applockpro.R;
import com.jallania.applockpro.features.overlay.new_overlay.indicator.KnockIndicator;
import com.jallania.applockpro.features.overlay.new_overlay.lock_lib.knockCode.ui.KnockCodeView;

/**
 * One class for the bindings that share this name: the permissions-completed dialog
 * (PermissionSuccessDialog, which looks its views up itself and hands them in; the last
 * constructor argument is the class id this shared class was built with, 17 there, and selects
 * nothing) and the knock-code setup of SetLockFragment (R.layout.set_lock_knock_code,
 * {@link #inflate(LayoutInflater)}). Each layout's fields are null in the other's binding.
 */
public final class AllowNotificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final MaterialButton button;

  public final TextView messageText;

  public final KnockIndicator knockCodeIndicatorView;

  public final KnockCodeView knockCodeView;

  public AllowNotificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView messageText, int classId) {
    this.rootView = rootView;
    this.button = button;
    this.messageText = messageText;
    this.knockCodeIndicatorView = null;
    this.knockCodeView = null;
  }

  /** The knock-code setup's binding. */
  public AllowNotificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KnockIndicator knockCodeIndicatorView, @NonNull KnockCodeView knockCodeView) {
    this.rootView = rootView;
    this.button = null;
    this.messageText = null;
    this.knockCodeIndicatorView = knockCodeIndicatorView;
    this.knockCodeView = knockCodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllowNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_lock_knock_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the knock-code setup layout. */
  @NonNull
  public static AllowNotificationDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.knockCodeIndicatorView;
      KnockIndicator knockCodeIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (knockCodeIndicatorView == null) {
        break missingId;
      }

      id = R.id.knockCodeView;
      KnockCodeView knockCodeView = ViewBindings.findChildViewById(rootView, id);
      if (knockCodeView == null) {
        break missingId;
      }

      return new AllowNotificationDialogBinding((LinearLayout) rootView, knockCodeIndicatorView,
          knockCodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
