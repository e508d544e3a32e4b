package tr.com.sytavex.common.databinding;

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
import tr.com.sytavex.common.R;

/**
 * Typed handle to the views of R.layout.dialog_ad_is_showing. All fields are non-null once bind succeeds.
 */
public final class DialogAdIsShowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAppLock;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView txtAppLock;

  private DialogAdIsShowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAppLock, @NonNull TextView tipsTitle, @NonNull TextView txtAppLock) {
    this.rootView = rootView;
    this.imgAppLock = imgAppLock;
    this.tipsTitle = tipsTitle;
    this.txtAppLock = txtAppLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdIsShowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdIsShowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_is_showing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdIsShowingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_app_lock;
      ImageView imgAppLock = ViewBindings.findChildViewById(rootView, id);
      if (imgAppLock == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.txt_app_lock;
      TextView txtAppLock = ViewBindings.findChildViewById(rootView, id);
      if (txtAppLock == null) {
        break missingId;
      }

      return new DialogAdIsShowingBinding((ConstraintLayout) rootView, imgAppLock, tipsTitle,
          txtAppLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
