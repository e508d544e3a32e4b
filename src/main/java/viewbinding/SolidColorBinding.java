package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SolidColorDialog.kt).
 */
public final class SolidColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout colorLayout;

  @NonNull
  public final RecyclerView colorList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public SolidColorBinding(@NonNull RelativeLayout rootView, @NonNull View topView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout colorLayout,
      @NonNull RecyclerView colorList, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.topView = topView;
    this.imageView = imageView;
    this.colorLayout = colorLayout;
    this.colorList = colorList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
