package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.grooz.cleaner.R;

/**
 * Typed handle to the views of R.layout.fragment_compress_progress. All fields are non-null once bind succeeds.
 */
public final class FragmentCompressProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeWindow;

  @NonNull
  public final ProgressBar compressProgress;

  @NonNull
  public final ConstraintLayout constraintBanner;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView textProgress;

  private FragmentCompressProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeWindow, @NonNull ProgressBar compressProgress,
      @NonNull ConstraintLayout constraintBanner, @NonNull TextView remainTime,
      @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.compressProgress = compressProgress;
    this.constraintBanner = constraintBanner;
    this.remainTime = remainTime;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compress_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressProgressBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.close_window;
      ImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.compress_progress;
      ProgressBar compressProgress = ViewBindings.findChildViewById(rootView, id);
      if (compressProgress == null) {
        break missingId;
      }

      id = R.id.constraint_banner;
      ConstraintLayout constraintBanner = ViewBindings.findChildViewById(rootView, id);
      if (constraintBanner == null) {
        break missingId;
      }

      id = R.id.remain_time;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      return new FragmentCompressProgressBinding((ConstraintLayout) rootView, closeWindow,
          compressProgress, constraintBanner, remainTime, textProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
