package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.pop_up_history_item_click. All fields are non-null once bind succeeds.
 */
public final class PopUpHistoryItemClickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCopyLink;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtOpenNewTab;

  @NonNull
  public final TextView txtOpenTabBackground;

  private PopUpHistoryItemClickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCopyLink, @NonNull TextView txtDelete, @NonNull TextView txtOpenNewTab,
      @NonNull TextView txtOpenTabBackground) {
    this.rootView = rootView;
    this.txtCopyLink = txtCopyLink;
    this.txtDelete = txtDelete;
    this.txtOpenNewTab = txtOpenNewTab;
    this.txtOpenTabBackground = txtOpenTabBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpHistoryItemClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpHistoryItemClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_up_history_item_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpHistoryItemClickBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.txt_copy_link;
      TextView txtCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyLink == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_open_new_tab;
      TextView txtOpenNewTab = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenNewTab == null) {
        break missingId;
      }

      id = R.id.txt_open_tab_background;
      TextView txtOpenTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTabBackground == null) {
        break missingId;
      }

      return new PopUpHistoryItemClickBinding((LinearLayout) rootView, txtCopyLink, txtDelete,
          txtOpenNewTab, txtOpenTabBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
