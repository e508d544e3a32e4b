package recoverybinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (ChangeRecoveryKeywordFragment.kt).
 */
public final class ChangeRecoveryKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final EditText keyWordChangeRecovery;

  @NonNull
  public final MaterialRadioButton question1;

  @NonNull
  public final MaterialRadioButton question2;

  @NonNull
  public final MaterialRadioButton question3;

  @NonNull
  public final MaterialRadioButton question4;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  public ChangeRecoveryKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton saveButton, @NonNull CustomToolbar toolbar,
      @NonNull EditText keyWordChangeRecovery, @NonNull MaterialRadioButton question1,
      @NonNull MaterialRadioButton question2, @NonNull MaterialRadioButton question3,
      @NonNull MaterialRadioButton question4, @NonNull TextView firstLabel,
      @NonNull RadioGroup radioGroup, @NonNull TextView secondLabel, @NonNull TextView thirdLabel) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.keyWordChangeRecovery = keyWordChangeRecovery;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
    this.question4 = question4;
    this.firstLabel = firstLabel;
    this.radioGroup = radioGroup;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
