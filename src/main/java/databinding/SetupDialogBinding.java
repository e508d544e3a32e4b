package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SetupDialog.kt).
 */
public final class SetupDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialRadioButton secretAnswer1;

  @NonNull
  public final MaterialRadioButton secretAnswer2;

  @NonNull
  public final MaterialRadioButton secretAnswer3;

  @NonNull
  public final MaterialRadioButton secretAnswer4;

  @NonNull
  public final RecyclerView recyclerSmart;

  @NonNull
  public final RadioGroup secretRadioGroup;

  @NonNull
  public final ImageView setupIcon;

  @NonNull
  public final EditText setupInput;

  @NonNull
  public final MaterialButton setupNegative;

  @NonNull
  public final MaterialButton setupPositive;

  @NonNull
  public final TextView setupTitle;

  @NonNull
  public final TextView setupDescription;

  @NonNull
  public final TextView specialFooter;

  @NonNull
  public final ViewSwitcher switcherIcon;

  public SetupDialogBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialRadioButton secretAnswer1,
      @NonNull MaterialRadioButton secretAnswer2, @NonNull MaterialRadioButton secretAnswer3,
      @NonNull MaterialRadioButton secretAnswer4, @NonNull RecyclerView recyclerSmart,
      @NonNull RadioGroup secretRadioGroup, @NonNull ImageView setupIcon,
      @NonNull EditText setupInput, @NonNull MaterialButton setupNegative,
      @NonNull MaterialButton setupPositive, @NonNull TextView setupTitle,
      @NonNull TextView setupDescription, @NonNull TextView specialFooter,
      @NonNull ViewSwitcher switcherIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconImage = iconImage;
    this.secretAnswer1 = secretAnswer1;
    this.secretAnswer2 = secretAnswer2;
    this.secretAnswer3 = secretAnswer3;
    this.secretAnswer4 = secretAnswer4;
    this.recyclerSmart = recyclerSmart;
    this.secretRadioGroup = secretRadioGroup;
    this.setupIcon = setupIcon;
    this.setupInput = setupInput;
    this.setupNegative = setupNegative;
    this.setupPositive = setupPositive;
    this.setupTitle = setupTitle;
    this.setupDescription = setupDescription;
    this.specialFooter = specialFooter;
    this.switcherIcon = switcherIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
