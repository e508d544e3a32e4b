/*
 * Gives typed access to the dialog_add_new_bookmark layout: two text inputs, two buttons, an image
 * and two labels under a ConstraintLayout root. inflate() creates the tree, and bind() resolves
 * eight required children by ID. bind() throws for the first child that is missing.
 */
package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tr.com.sytavex.grooz.browser.R;

public final class DialogAddNewBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addBookmarkLayout;

  @NonNull
  public final MaterialButton btnAddBookmark;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText editTextBookmarkLink;

  @NonNull
  public final EditText editTextBookmarkName;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView txtAddAndUpdateTitle;

  @NonNull
  public final TextView txtSubtitle;

  private DialogAddNewBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addBookmarkLayout, @NonNull MaterialButton btnAddBookmark,
      @NonNull TextView btnCancel, @NonNull EditText editTextBookmarkLink,
      @NonNull EditText editTextBookmarkName, @NonNull ImageView imageView6,
      @NonNull TextView txtAddAndUpdateTitle, @NonNull TextView txtSubtitle) {
    this.rootView = rootView;
    this.addBookmarkLayout = addBookmarkLayout;
    this.btnAddBookmark = btnAddBookmark;
    this.btnCancel = btnCancel;
    this.editTextBookmarkLink = editTextBookmarkLink;
    this.editTextBookmarkName = editTextBookmarkName;
    this.imageView6 = imageView6;
    this.txtAddAndUpdateTitle = txtAddAndUpdateTitle;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_new_bookmark, parent, false);
    // Adding after inflating, instead of letting the inflater attach, keeps the return value as
    // the layout root. This two-step form throws NullPointerException if parent is null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML ID is add_bookmark_layout while the field is addBookmarkLayout; the R.id constant
      // keeps the underscored form.
      id = R.id.add_bookmark_layout;
      ConstraintLayout addBookmarkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addBookmarkLayout == null) {
        break missingId;
      }

      id = R.id.btnAddBookmark;
      // MaterialButton is the declared type. The cast fails with ClassCastException if the layout
      // declares this ID on a different class.
      MaterialButton btnAddBookmark = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookmark == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      // btnCancel is typed as TextView, so any TextView subclass in the layout satisfies the cast.
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.editTextBookmarkLink;
      // The link field is resolved before the name field. If both are absent, the error names
      // editTextBookmarkLink because lookups stop at the first failure.
      EditText editTextBookmarkLink = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBookmarkLink == null) {
        break missingId;
      }

      id = R.id.editTextBookmarkName;
      EditText editTextBookmarkName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextBookmarkName == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.txtAddAndUpdateTitle;
      TextView txtAddAndUpdateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAddAndUpdateTitle == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets the constructor
      // parameters carry @NonNull.
      return new DialogAddNewBookmarkBinding((ConstraintLayout) rootView, addBookmarkLayout,
          btnAddBookmark, btnCancel, editTextBookmarkLink, editTextBookmarkName, imageView6,
          txtAddAndUpdateTitle, txtSubtitle);
    }
    // id still holds the failed lookup's ID here, since the block exits by break before it is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
