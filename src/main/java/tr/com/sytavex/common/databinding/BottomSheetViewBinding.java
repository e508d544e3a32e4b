package tr.com.sytavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tr.com.sytavex.common.R;

/**
 * Typed handle to the views of R.layout.bottom_sheet_view. All fields are non-null once bind succeeds.
 */
public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RecyclerView rvHighlyRecommended;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final RecyclerView rvShortcuts;

  @NonNull
  public final View shadow;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final TextView tvHighlyRecommended;

  private BottomSheetViewBinding(@NonNull View rootView, @NonNull ImageView imgArrow,
      @NonNull RecyclerView rvHighlyRecommended, @NonNull RecyclerView rvModules,
      @NonNull RecyclerView rvShortcuts, @NonNull View shadow, @NonNull LinearLayout sheet,
      @NonNull TextView tvHighlyRecommended) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.rvHighlyRecommended = rvHighlyRecommended;
    this.rvModules = rvModules;
    this.rvShortcuts = rvShortcuts;
    this.shadow = shadow;
    this.sheet = sheet;
    this.tvHighlyRecommended = tvHighlyRecommended;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bottom_sheet_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.rv_highly_recommended;
      RecyclerView rvHighlyRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlyRecommended == null) {
        break missingId;
      }

      id = R.id.rv_modules;
      RecyclerView rvModules = ViewBindings.findChildViewById(rootView, id);
      if (rvModules == null) {
        break missingId;
      }

      id = R.id.rv_shortcuts;
      RecyclerView rvShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcuts == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.tv_highly_recommended;
      TextView tvHighlyRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlyRecommended == null) {
        break missingId;
      }

      return new BottomSheetViewBinding(rootView, imgArrow, rvHighlyRecommended, rvModules,
          rvShortcuts, shadow, sheet, tvHighlyRecommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
