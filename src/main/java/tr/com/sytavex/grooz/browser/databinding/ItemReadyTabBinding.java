package tr.com.sytavex.grooz.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import tr.com.sytavex.grooz.browser.R;

/**
 * Typed handle to the views of R.layout.item_ready_tab. All fields are non-null once bind succeeds.
 */
public final class ItemReadyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardReadyTab;

  @NonNull
  public final ImageView imgReadyTabIcon;

  @NonNull
  public final TextView txtReadyTabName;

  private ItemReadyTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardReadyTab, @NonNull ImageView imgReadyTabIcon,
      @NonNull TextView txtReadyTabName) {
    this.rootView = rootView;
    this.cardReadyTab = cardReadyTab;
    this.imgReadyTabIcon = imgReadyTabIcon;
    this.txtReadyTabName = txtReadyTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ready_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadyTabBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.card_ready_tab;
      MaterialCardView cardReadyTab = ViewBindings.findChildViewById(rootView, id);
      if (cardReadyTab == null) {
        break missingId;
      }

      id = R.id.img_ready_tab_icon;
      ImageView imgReadyTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgReadyTabIcon == null) {
        break missingId;
      }

      id = R.id.txt_ready_tab_name;
      TextView txtReadyTabName = ViewBindings.findChildViewById(rootView, id);
      if (txtReadyTabName == null) {
        break missingId;
      }

      return new ItemReadyTabBinding((ConstraintLayout) rootView, cardReadyTab, imgReadyTabIcon,
          txtReadyTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
