package tr.com.sytavex.grooz.cleaner.databinding;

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
import com.google.android.material.button.MaterialButton;
import tr.com.sytavex.grooz.cleaner.R;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.NewCustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_compress_base_intro. All fields are non-null once bind succeeds.
 */
public final class FragmentCompressBaseIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final ImageView imgIntro;

  @NonNull
  public final NewCustomToolbar newToolbar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private FragmentCompressBaseIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btNext, @NonNull ImageView imgIntro,
      @NonNull NewCustomToolbar newToolbar, @NonNull TextView txtDescription,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.imgIntro = imgIntro;
    this.newToolbar = newToolbar;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressBaseIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressBaseIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compress_base_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressBaseIntroBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bt_next;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.img_intro;
      ImageView imgIntro = ViewBindings.findChildViewById(rootView, id);
      if (imgIntro == null) {
        break missingId;
      }

      id = R.id.new_toolbar;
      NewCustomToolbar newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentCompressBaseIntroBinding((ConstraintLayout) rootView, btNext, imgIntro,
          newToolbar, txtDescription, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
