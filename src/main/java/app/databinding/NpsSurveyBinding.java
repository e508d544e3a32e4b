package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (NPSSurveyDialogFragment.kt).
 */
public final class NpsSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final AppCompatButton laterButton;

  @NonNull
  public final MaterialButton commentButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final LinearLayout answersLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final ConstraintLayout thanksLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final SurveyOptionBinding option1;

  @NonNull
  public final SurveyOptionBinding option2;

  @NonNull
  public final SurveyOptionBinding option3;

  @NonNull
  public final SurveyOptionBinding option4;

  @NonNull
  public final RadioGroup scoreGroup;

  @NonNull
  public final TextView titleText;

  public NpsSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText commentInput,
      @NonNull MaterialButton backButton, @NonNull AppCompatButton skipButton,
      @NonNull AppCompatButton laterButton, @NonNull MaterialButton commentButton,
      @NonNull MaterialButton clearButton, @NonNull MaterialButton submitButton,
      @NonNull TextView messageText, @NonNull ConstraintLayout scoreLayout,
      @NonNull LinearLayout answersLayout, @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout thanksLayout, @NonNull ImageView closeImage,
      @NonNull SurveyOptionBinding option1, @NonNull SurveyOptionBinding option2,
      @NonNull SurveyOptionBinding option3, @NonNull SurveyOptionBinding option4,
      @NonNull RadioGroup scoreGroup, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.backButton = backButton;
    this.skipButton = skipButton;
    this.laterButton = laterButton;
    this.commentButton = commentButton;
    this.clearButton = clearButton;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.scoreLayout = scoreLayout;
    this.answersLayout = answersLayout;
    this.commentLayout = commentLayout;
    this.thanksLayout = thanksLayout;
    this.closeImage = closeImage;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.scoreGroup = scoreGroup;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
