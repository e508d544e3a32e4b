/*
 * Keeps direct references to the views of the activity_secret_answer layout, including a
 * CameraView, a CustomToolbar and an EditText. inflate creates the tree and hands its root to
 * bind. bind checks seven required children in order and either builds the binding or throws,
 * naming the first one missing.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.otaliastudios.cameraview.CameraView;

public final class ActivitySecretAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout must use that type
   * at the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CustomToolbar customToolbarRelock;

  @NonNull
  public final EditText editTextSecretAnswer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Reached only from bind, once all seven lookups have returned views.
   */
  private ActivitySecretAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CameraView camera,
      @NonNull CustomToolbar customToolbarRelock, @NonNull EditText editTextSecretAnswer,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.camera = camera;
    this.customToolbarRelock = customToolbarRelock;
    this.editTextSecretAnswer = editTextSecretAnswer;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecretAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back; the parent only
    // informs layout parameters. When attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_secret_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretAnswerBinding bind(@NonNull View rootView) {
    // Declared before the block so the failing id survives the break and can be named afterwards.
    int id;
    // A null result at any step breaks here and skips construction. For example, if camera is
    // missing, the lookups for the toolbar and later views never run, and the message names
    // camera.
    missingId: {
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.customToolbarRelock;
      CustomToolbar customToolbarRelock = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarRelock == null) {
        break missingId;
      }

      id = R.id.editTextSecretAnswer;
      EditText editTextSecretAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecretAnswer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      return new ActivitySecretAnswerBinding((ConstraintLayout) rootView, btnContinue, camera,
          customToolbarRelock, editTextSecretAnswer, textView5, textView6, textView7);
    }
    // Only reached through a break; converts the id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
