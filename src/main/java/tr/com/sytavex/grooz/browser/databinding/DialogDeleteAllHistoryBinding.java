/*
 * Gives typed access to the dialog_delete_all_history layout. bind() resolves five required
 * children by ID under a ConstraintLayout root and throws NullPointerException naming the first
 * one absent. inflate() creates the tree first and optionally attaches it.
 */
package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.sytavex.grooz.browser.R;

public final class DialogDeleteAllHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cancel is a TextView while delete is a MaterialButton; each field's type matches its cast in
   * bind().
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView txtDeleteHistory;

  @NonNull
  public final TextView txtSubtitle;

  private DialogDeleteAllHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull MaterialButton btnDelete,
      @NonNull ImageView imageView5, @NonNull TextView txtDeleteHistory,
      @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.imageView5 = imageView5;
    this.txtDeleteHistory = txtDeleteHistory;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAllHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAllHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the inflated root, not the parent, is
    // returned and bound.
    View root = inflater.inflate(R.layout.dialog_delete_all_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAllHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order runs from btnCancel first to txtSubtitle last. That order decides which missing
    // ID is reported when several are absent.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.txtDeleteHistory;
      TextView txtDeleteHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteHistory == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // before any binding is created.
      return new DialogDeleteAllHistoryBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          imageView5, txtDeleteHistory, txtSubtitle);
    }
    // Resolves the failing ID to its resource name; getResources() comes from the root view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
