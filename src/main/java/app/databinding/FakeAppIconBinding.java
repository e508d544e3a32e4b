package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jallania.applockpro.R;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;
import com.jallania.applockpro.features.settings.presentation.view.CustomSettingSwitch;

/**
 * Binding of R.layout.fragment_fake_app_icon_settings (FakeAppIconFragment).
 */
public final class FakeAppIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final CustomSettingSwitch settingSwitch;

  @NonNull
  public final CustomToolbar toolbar;

  private FakeAppIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout adContainer,
      @NonNull TextView descriptionText, @NonNull RecyclerView listView,
      @NonNull View separatorView, @NonNull CustomSettingSwitch settingSwitch,
      @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.adContainer = adContainer;
    this.descriptionText = descriptionText;
    this.listView = listView;
    this.separatorView = separatorView;
    this.settingSwitch = settingSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fake_app_icon_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeAppIconBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      CustomSettingSwitch settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FakeAppIconBinding((ConstraintLayout) rootView, actionButton, adContainer,
          descriptionText, listView, separatorView, settingSwitch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
