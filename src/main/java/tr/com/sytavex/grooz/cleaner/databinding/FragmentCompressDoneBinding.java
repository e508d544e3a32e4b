package tr.com.sytavex.grooz.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import tr.com.sytavex.grooz.cleaner.R;
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.NewCustomToolbar;

/**
 * Typed handle to the views of R.layout.fragment_compress_done. All fields are non-null once bind succeeds.
 */
public final class FragmentCompressDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RadioButton deleteOriginal;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RadioButton keepOriginal;

  @NonNull
  public final NewCustomToolbar newToolbar;

  @NonNull
  public final ImageView originalImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView remainItemStatus;

  @NonNull
  public final TextView sizeOriginal;

  @NonNull
  public final Group videoPreviewGroup;

  private FragmentCompressDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RadioButton deleteOriginal,
      @NonNull RecyclerView imageList, @NonNull RadioButton keepOriginal,
      @NonNull NewCustomToolbar newToolbar, @NonNull ImageView originalImage,
      @NonNull RadioGroup radioGroup, @NonNull TextView remainItemStatus,
      @NonNull TextView sizeOriginal, @NonNull Group videoPreviewGroup) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deleteOriginal = deleteOriginal;
    this.imageList = imageList;
    this.keepOriginal = keepOriginal;
    this.newToolbar = newToolbar;
    this.originalImage = originalImage;
    this.radioGroup = radioGroup;
    this.remainItemStatus = remainItemStatus;
    this.sizeOriginal = sizeOriginal;
    this.videoPreviewGroup = videoPreviewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompressDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompressDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_compress_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompressDoneBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.delete_original;
      RadioButton deleteOriginal = ViewBindings.findChildViewById(rootView, id);
      if (deleteOriginal == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.keep_original;
      RadioButton keepOriginal = ViewBindings.findChildViewById(rootView, id);
      if (keepOriginal == null) {
        break missingId;
      }

      id = R.id.new_toolbar;
      NewCustomToolbar newToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newToolbar == null) {
        break missingId;
      }

      id = R.id.original_image;
      ImageView originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.remain_item_status;
      TextView remainItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (remainItemStatus == null) {
        break missingId;
      }

      id = R.id.size_original;
      TextView sizeOriginal = ViewBindings.findChildViewById(rootView, id);
      if (sizeOriginal == null) {
        break missingId;
      }

      id = R.id.video_preview_group;
      Group videoPreviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewGroup == null) {
        break missingId;
      }

      return new FragmentCompressDoneBinding((ConstraintLayout) rootView, btnSave, deleteOriginal,
          imageList, keepOriginal, newToolbar, originalImage, radioGroup, remainItemStatus,
          sizeOriginal, videoPreviewGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
