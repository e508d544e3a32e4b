package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.jallania.applockpro.R;
import com.jallania.applockpro.core.presentation.view.CustomToolbar;

/**
 * Typed handle to the views of R.layout.change_recovery_keyword. All fields are non-null once bind succeeds.
 */
public final class ChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText answerEditText;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RadioButton radioButtonQuestion1;

  @NonNull
  public final RadioButton radioButtonQuestion2;

  @NonNull
  public final RadioButton radioButtonQuestion3;

  @NonNull
  public final RadioButton radioButtonQuestion4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomToolbar toolbar;

  private ChangeRecoveryKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull EditText answerEditText, @NonNull MaterialButton button,
      @NonNull RadioButton radioButtonQuestion1, @NonNull RadioButton radioButtonQuestion2,
      @NonNull RadioButton radioButtonQuestion3, @NonNull RadioButton radioButtonQuestion4,
      @NonNull RadioGroup radioGroup, @NonNull CustomToolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.answerEditText = answerEditText;
    this.button = button;
    this.radioButtonQuestion1 = radioButtonQuestion1;
    this.radioButtonQuestion2 = radioButtonQuestion2;
    this.radioButtonQuestion3 = radioButtonQuestion3;
    this.radioButtonQuestion4 = radioButtonQuestion4;
    this.radioGroup = radioGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRecoveryKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeRecoveryKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_recovery_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeRecoveryKeywordBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.answer_edit_text;
      EditText answerEditText = ViewBindings.findChildViewById(rootView, id);
      if (answerEditText == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.radioButtonQuestion1;
      RadioButton radioButtonQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuestion1 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuestion2;
      RadioButton radioButtonQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuestion2 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuestion3;
      RadioButton radioButtonQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuestion3 == null) {
        break missingId;
      }

      id = R.id.radioButtonQuestion4;
      RadioButton radioButtonQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonQuestion4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ChangeRecoveryKeywordBinding((ConstraintLayout) rootView, adContainer, answerEditText, button,
          radioButtonQuestion1, radioButtonQuestion2, radioButtonQuestion3, radioButtonQuestion4,
          radioGroup, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
