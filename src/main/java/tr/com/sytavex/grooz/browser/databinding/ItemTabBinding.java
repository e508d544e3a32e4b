package tr.com.sytavex.grooz.browser.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.item_tab. All fields are non-null once bind succeeds.
 */
public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTabPreview;

  @NonNull
  public final TextView txtTabTitle;

  @NonNull
  public final ImageView imgTabClose;

  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTabPreview, @NonNull TextView txtTabTitle, @NonNull ImageView imgTabClose) {
    this.rootView = rootView;
    this.imgTabPreview = imgTabPreview;
    this.txtTabTitle = txtTabTitle;
    this.imgTabClose = imgTabClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_tab_preview;
      ImageView imgTabPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgTabPreview == null) {
        break missingId;
      }

      id = R.id.txt_tab_title;
      TextView txtTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabTitle == null) {
        break missingId;
      }

      id = R.id.img_tab_close;
      ImageView imgTabClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTabClose == null) {
        break missingId;
      }

      return new ItemTabBinding((LinearLayout) rootView, imgTabPreview, txtTabTitle, imgTabClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
