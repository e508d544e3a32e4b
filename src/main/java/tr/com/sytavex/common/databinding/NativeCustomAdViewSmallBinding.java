/*
 * Binds the views of a small native ad card layout to typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads or
 * pass an existing root to bind. Both routes end in bind, which finds the five child views by id
 * and builds the binding, or throws with the name of the first id it could not find. The root must
 * be a CardView, because bind casts it.
 */
package tr.com.sytavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import tr.com.sytavex.common.AppResources;

public final class NativeCustomAdViewSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleTextView;

  private NativeCustomAdViewSmallBinding(@NonNull CardView rootView, @NonNull TextView bodyTextView,
      @NonNull Button ctaButton, @NonNull ShapeableImageView iconImageView,
      @NonNull TextView textView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.textView = textView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeCustomAdViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeCustomAdViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view below instead; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.native_custom_ad_view_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeCustomAdViewSmallBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block runs the lookups in a fixed order, and any break skips the return and goes
    // to the error path with id still holding the failed lookup. For example, if body_text_view is
    // found but cta_button is not, the message names cta_button.
    missingId: {
      id = AppResources.Ids.body_text_view;
      TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = AppResources.Ids.cta_button;
      Button ctaButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = AppResources.Ids.icon_image_view;
      ShapeableImageView iconImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = AppResources.Ids.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AppResources.Ids.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a CardView.
      return new NativeCustomAdViewSmallBinding((CardView) rootView, bodyTextView, ctaButton,
          iconImageView, textView, titleTextView);
    }
    // Reached only after a lookup returned null; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
