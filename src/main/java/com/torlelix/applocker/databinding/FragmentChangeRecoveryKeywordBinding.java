package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_change_recovery_keyword. All fields are non-null once bind succeeds.
 */
public final class FragmentChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnSave;

  @NonNull
  public final CustomToolbar customToolbarRelock;

  @NonNull
  public final EditText editTextSecretAnswer;

  @NonNull
  public final RadioGroup secretRadioGroup;

  private FragmentChangeRecoveryKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull View btnSave, @NonNull CustomToolbar customToolbarRelock,
      @NonNull EditText editTextSecretAnswer, @NonNull RadioGroup secretRadioGroup) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolbarRelock = customToolbarRelock;
    this.editTextSecretAnswer = editTextSecretAnswer;
    this.secretRadioGroup = secretRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRecoveryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeRecoveryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_recovery_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRecoveryKeywordBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_relock;
      CustomToolbar customToolbarRelock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarRelock == null) {
        break missingId;
      }

      id = R.id.edit_text_secret_answer;
      EditText editTextSecretAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecretAnswer == null) {
        break missingId;
      }

      id = R.id.secret_radio_group;
      RadioGroup secretRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (secretRadioGroup == null) {
        break missingId;
      }

      return new FragmentChangeRecoveryKeywordBinding((LinearLayout) rootView, btnSave,
          customToolbarRelock, editTextSecretAnswer, secretRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
