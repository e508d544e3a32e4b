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
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.component.RangeSliderView;

/**
 * Typed handle to the views of R.layout.fragment_compress_config. All fields are non-null once bind succeeds.
 */
public final class FragmentCompressConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeWindow;

  @NonNull
  public final ImageView compressedMedia;

  @NonNull
  public final ImageView originalMedia;

  @NonNull
  public final TextView originalVideoSize;

  @NonNull
  public final TextView pageHint;

  @NonNull
  public final TextView predictVideoSize;

  @NonNull
  public final RangeSliderView qualitySlider;

  @NonNull
  public final MaterialButton seeAnother;

  @NonNull
  public final TextView sizeCompressed;

  @NonNull
  public final TextView sizeOriginal;

  @NonNull
  public final MaterialButton startCompress;

  private FragmentCompressConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeWindow, @NonNull ImageView compressedMedia,
      @NonNull ImageView originalMedia, @NonNull TextView originalVideoSize,
      @NonNull TextView pageHint, @NonNull TextView predictVideoSize,
      @NonNull RangeSliderView qualitySlider, @NonNull MaterialButton seeAnother,
      @NonNull TextView sizeCompressed, @NonNull TextView sizeOriginal,
      @NonNull MaterialButton startCompress) {
    this.rootView = rootView;
    this.closeWindow = closeWindow;
    this.compressedMedia = compressedMedia;
    this.originalMedia = originalMedia;
    this.originalVideoSize = originalVideoSize;
    this.pageHint = pageHint;
    this.predictVideoSize = predictVideoSize;
    this.qualitySlider = qualitySlider;
    this.seeAnother = seeAnother;
    this.sizeCompressed = sizeCompressed;
    this.sizeOriginal = sizeOriginal;
    this.startCompress = startCompress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compress_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressConfigBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.close_window;
      ImageView closeWindow = ViewBindings.findChildViewById(rootView, id);
      if (closeWindow == null) {
        break missingId;
      }

      id = R.id.compressed_media;
      ImageView compressedMedia = ViewBindings.findChildViewById(rootView, id);
      if (compressedMedia == null) {
        break missingId;
      }

      id = R.id.original_media;
      ImageView originalMedia = ViewBindings.findChildViewById(rootView, id);
      if (originalMedia == null) {
        break missingId;
      }

      id = R.id.original_video_size;
      TextView originalVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (originalVideoSize == null) {
        break missingId;
      }

      id = R.id.page_hint;
      TextView pageHint = ViewBindings.findChildViewById(rootView, id);
      if (pageHint == null) {
        break missingId;
      }

      id = R.id.predict_video_size;
      TextView predictVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (predictVideoSize == null) {
        break missingId;
      }

      id = R.id.quality_slider;
      RangeSliderView qualitySlider = ViewBindings.findChildViewById(rootView, id);
      if (qualitySlider == null) {
        break missingId;
      }

      id = R.id.see_another;
      MaterialButton seeAnother = ViewBindings.findChildViewById(rootView, id);
      if (seeAnother == null) {
        break missingId;
      }

      id = R.id.size_compressed;
      TextView sizeCompressed = ViewBindings.findChildViewById(rootView, id);
      if (sizeCompressed == null) {
        break missingId;
      }

      id = R.id.size_original;
      TextView sizeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (sizeOriginal == null) {
        break missingId;
      }

      id = R.id.start_compress;
      MaterialButton startCompress = ViewBindings.findChildViewById(rootView, id);
      if (startCompress == null) {
        break missingId;
      }

      return new FragmentCompressConfigBinding((ConstraintLayout) rootView, closeWindow,
          compressedMedia, originalMedia, originalVideoSize, pageHint, predictVideoSize,
          qualitySlider, seeAnother, sizeCompressed, sizeOriginal, startCompress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
