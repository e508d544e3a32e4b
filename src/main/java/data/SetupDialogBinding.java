package data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jallania.applockpro.R;

/**
 * Typed handle to the views of R.layout.setup_dialog. All fields are non-null once bind succeeds.
 */
public final class SetupDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final ViewSwitcher switcher;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RadioGroup radioGroupQuestions;

  private SetupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull View divider, @NonNull EditText editText, @NonNull TextView extraText,
      @NonNull ImageView icon, @NonNull ImageView imageView, @NonNull TextView messageText,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull Button skipButton, @NonNull ViewSwitcher switcher, @NonNull TextView titleText,
      @NonNull EditText inputText, @NonNull RadioGroup radioGroupQuestions) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.editText = editText;
    this.extraText = extraText;
    this.icon = icon;
    this.imageView = imageView;
    this.messageText = messageText;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.skipButton = skipButton;
    this.switcher = switcher;
    this.titleText = titleText;
    this.inputText = inputText;
    this.radioGroupQuestions = radioGroupQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.radio_group_questions;
      RadioGroup radioGroupQuestions = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupQuestions == null) {
        break missingId;
      }

      return new SetupDialogBinding((ConstraintLayout) rootView, actionButton, divider, editText,
          extraText, icon, imageView, messageText, radioGroup, recyclerView, skipButton, switcher,
          titleText, inputText, radioGroupQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
