package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torlelix.applocker.R;

/**
 * Typed handle to the views of R.layout.dialog_setup. All fields are non-null once bind succeeds.
 */
public final class DialogSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton checkedRadioMagic;

  @NonNull
  public final RadioButton checkedRadioMovie;

  @NonNull
  public final RadioButton checkedRadioPet;

  @NonNull
  public final RadioButton checkedRadioTeacher;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerSmart;

  @NonNull
  public final RadioGroup secretRadioGroup;

  @NonNull
  public final ImageView setupIcon;

  @NonNull
  public final EditText setupInput;

  @NonNull
  public final Button setupNegative;

  @NonNull
  public final Button setupPositive;

  @NonNull
  public final TextView setupSubtitle;

  @NonNull
  public final TextView setupTitle;

  @NonNull
  public final LinearLayout specialFooter;

  @NonNull
  public final ViewSwitcher switcherIcon;

  private DialogSetupBinding(@NonNull ScrollView rootView, @NonNull RadioButton checkedRadioMagic,
      @NonNull RadioButton checkedRadioMovie, @NonNull RadioButton checkedRadioPet,
      @NonNull RadioButton checkedRadioTeacher, @NonNull View divider,
      @NonNull RecyclerView recyclerSmart, @NonNull RadioGroup secretRadioGroup,
      @NonNull ImageView setupIcon, @NonNull EditText setupInput, @NonNull Button setupNegative,
      @NonNull Button setupPositive, @NonNull TextView setupSubtitle, @NonNull TextView setupTitle,
      @NonNull LinearLayout specialFooter, @NonNull ViewSwitcher switcherIcon) {
    this.rootView = rootView;
    this.checkedRadioMagic = checkedRadioMagic;
    this.checkedRadioMovie = checkedRadioMovie;
    this.checkedRadioPet = checkedRadioPet;
    this.checkedRadioTeacher = checkedRadioTeacher;
    this.divider = divider;
    this.recyclerSmart = recyclerSmart;
    this.secretRadioGroup = secretRadioGroup;
    this.setupIcon = setupIcon;
    this.setupInput = setupInput;
    this.setupNegative = setupNegative;
    this.setupPositive = setupPositive;
    this.setupSubtitle = setupSubtitle;
    this.setupTitle = setupTitle;
    this.specialFooter = specialFooter;
    this.switcherIcon = switcherIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetupBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.checkedRadioMagic;
      RadioButton checkedRadioMagic = ViewBindings.findChildViewById(rootView, id);
      if (checkedRadioMagic == null) {
        break missingId;
      }

      id = R.id.checkedRadioMovie;
      RadioButton checkedRadioMovie = ViewBindings.findChildViewById(rootView, id);
      if (checkedRadioMovie == null) {
        break missingId;
      }

      id = R.id.checkedRadioPet;
      RadioButton checkedRadioPet = ViewBindings.findChildViewById(rootView, id);
      if (checkedRadioPet == null) {
        break missingId;
      }

      id = R.id.checkedRadioTeacher;
      RadioButton checkedRadioTeacher = ViewBindings.findChildViewById(rootView, id);
      if (checkedRadioTeacher == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_smart;
      RecyclerView recyclerSmart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSmart == null) {
        break missingId;
      }

      id = R.id.secret_radio_group;
      RadioGroup secretRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (secretRadioGroup == null) {
        break missingId;
      }

      id = R.id.setup_icon;
      ImageView setupIcon = ViewBindings.findChildViewById(rootView, id);
      if (setupIcon == null) {
        break missingId;
      }

      id = R.id.setup_input;
      EditText setupInput = ViewBindings.findChildViewById(rootView, id);
      if (setupInput == null) {
        break missingId;
      }

      id = R.id.setup_negative;
      Button setupNegative = ViewBindings.findChildViewById(rootView, id);
      if (setupNegative == null) {
        break missingId;
      }

      id = R.id.setup_positive;
      Button setupPositive = ViewBindings.findChildViewById(rootView, id);
      if (setupPositive == null) {
        break missingId;
      }

      id = R.id.setup_subtitle;
      TextView setupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (setupSubtitle == null) {
        break missingId;
      }

      id = R.id.setup_title;
      TextView setupTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle == null) {
        break missingId;
      }

      id = R.id.special_footer;
      LinearLayout specialFooter = ViewBindings.findChildViewById(rootView, id);
      if (specialFooter == null) {
        break missingId;
      }

      id = R.id.switcher_icon;
      ViewSwitcher switcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (switcherIcon == null) {
        break missingId;
      }

      return new DialogSetupBinding((ScrollView) rootView, checkedRadioMagic, checkedRadioMovie,
          checkedRadioPet, checkedRadioTeacher, divider, recyclerSmart, secretRadioGroup, setupIcon,
          setupInput, setupNegative, setupPositive, setupSubtitle, setupTitle, specialFooter,
          switcherIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
