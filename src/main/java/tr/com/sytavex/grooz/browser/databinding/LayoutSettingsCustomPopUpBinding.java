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
 * Typed handle to the views of R.layout.layout_settings_custom_pop_up. All fields are non-null once bind succeeds.
 */
public final class LayoutSettingsCustomPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBookmarks;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnSettings;

  private LayoutSettingsCustomPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBookmarks, @NonNull TextView btnHistory, @NonNull TextView btnSettings) {
    this.rootView = rootView;
    this.btnBookmarks = btnBookmarks;
    this.btnHistory = btnHistory;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsCustomPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsCustomPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_custom_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsCustomPopUpBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_bookmarks;
      TextView btnBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarks == null) {
        break missingId;
      }

      id = R.id.btn_history;
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      return new LayoutSettingsCustomPopUpBinding((LinearLayout) rootView, btnBookmarks, btnHistory,
          btnSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
