package tr.com.sytavex.grooz.browser.databinding;

import androidx.appcompat.widget.SwitchCompat;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.item_browser_settings. All fields are non-null once bind succeeds.
 */
public final class ItemBrowserSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSettingsTitle;

  @NonNull
  public final TextView txtSettingsValue;

  @NonNull
  public final SwitchCompat switchSettings;

  private ItemBrowserSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSettingsTitle, @NonNull TextView txtSettingsValue, @NonNull SwitchCompat switchSettings) {
    this.rootView = rootView;
    this.txtSettingsTitle = txtSettingsTitle;
    this.txtSettingsValue = txtSettingsValue;
    this.switchSettings = switchSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browser_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowserSettingsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.txt_settings_title;
      TextView txtSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsTitle == null) {
        break missingId;
      }

      id = R.id.txt_settings_value;
      TextView txtSettingsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsValue == null) {
        break missingId;
      }

      id = R.id.switch_settings;
      SwitchCompat switchSettings = ViewBindings.findChildViewById(rootView, id);
      if (switchSettings == null) {
        break missingId;
      }

      return new ItemBrowserSettingsBinding((LinearLayout) rootView, txtSettingsTitle, txtSettingsValue, switchSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
