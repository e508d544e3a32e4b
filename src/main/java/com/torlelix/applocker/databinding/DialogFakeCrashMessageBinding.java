/*
 * Binds the views of the dialog_fake_crash_message layout, among them two TextViews, a CardView
 * and three ImageViews. inflate creates the tree and calls bind. bind looks up seven required
 * children in order, uses the root itself as constraintMain, and throws naming the first child it
 * cannot find. The private constructor only stores what bind found, so every public field refers
 * to a real view.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;

public final class DialogFakeCrashMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as constraintMain; bind casts it, so the layout root must
   * be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final TextView btnWait;

  @NonNull
  public final CardView cardViewDialog;

  /**
   * Same view as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind, once every lookup has produced a non-null view.
   */
  private DialogFakeCrashMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCloseApp, @NonNull TextView btnWait, @NonNull CardView cardViewDialog,
      @NonNull ConstraintLayout constraintMain, @NonNull ImageView imageBackground,
      @NonNull ImageView imageView10, @NonNull ImageView imageView9, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnWait = btnWait;
    this.cardViewDialog = cardViewDialog;
    this.constraintMain = constraintMain;
    this.imageBackground = imageBackground;
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFakeCrashMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets it shape layout parameters, while attachToRoot false keeps the
    // return value the layout root. Attaching is then manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fake_crash_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFakeCrashMessageBinding bind(@NonNull View rootView) {
    // Survives the break below so the error can name the id that failed.
    int id;
    // A missing view breaks out before construction; with imageView10 and txtTitle both absent,
    // only imageView10 is reported because it is checked first.
    missingId: {
      id = R.id.btnCloseApp;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      id = R.id.btnWait;
      TextView btnWait = ViewBindings.findChildViewById(rootView, id);
      if (btnWait == null) {
        break missingId;
      }

      id = R.id.cardViewDialog;
      CardView cardViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDialog == null) {
        break missingId;
      }

      // Not looked up: the root serves as this view, so it has no null check and the error path
      // can never name it.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogFakeCrashMessageBinding((ConstraintLayout) rootView, btnCloseApp, btnWait,
          cardViewDialog, constraintMain, imageBackground, imageView10, imageView9, txtTitle);
    }
    // Only reached through a break; builds a readable message from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
