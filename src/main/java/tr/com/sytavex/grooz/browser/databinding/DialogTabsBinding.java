package tr.com.sytavex.grooz.browser.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.dialog_tabs. All fields are non-null once bind succeeds.
 */
public final class DialogTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNewTab;

  @NonNull
  public final TextView txtCloseAllTabs;

  @NonNull
  public final RecyclerView rvTabs;

  private DialogTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNewTab, @NonNull TextView txtCloseAllTabs, @NonNull RecyclerView rvTabs) {
    this.rootView = rootView;
    this.txtNewTab = txtNewTab;
    this.txtCloseAllTabs = txtCloseAllTabs;
    this.rvTabs = rvTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.txt_new_tab;
      TextView txtNewTab = ViewBindings.findChildViewById(rootView, id);
      if (txtNewTab == null) {
        break missingId;
      }

      id = R.id.txt_close_all_tabs;
      TextView txtCloseAllTabs = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseAllTabs == null) {
        break missingId;
      }

      id = R.id.rv_tabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      return new DialogTabsBinding((LinearLayout) rootView, txtNewTab, txtCloseAllTabs, rvTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
