package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of R.layout.view_lock_screen_overlay_content, in the layout's order.
 * DispatchingThunk (type 22) finds each view and builds this; a missing one is reported by its id.
 */
public final class LockScreenOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView view1;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final FrameLayout layout1;

  @NonNull
  public final FrameLayout layout2;

  @NonNull
  public final AppCompatImageView view2;

  @NonNull
  public final ImageView view3;

  @NonNull
  public final FrameLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final AppCompatImageView view4;

  @NonNull
  public final MaterialCardView view5;

  @NonNull
  public final FrameLayout layout6;

  @NonNull
  public final FrameLayout layout7;

  @NonNull
  public final FrameLayout layout8;

  @NonNull
  public final ViewStub stub;

  @NonNull
  public final ViewStub stub1;

  @NonNull
  public final FrameLayout layout9;

  @NonNull
  public final TextView view6;

  @NonNull
  public final TextView view7;

  public LockScreenOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView view1,
      @NonNull FrameLayout layout, @NonNull FrameLayout layout1, @NonNull FrameLayout layout2,
      @NonNull AppCompatImageView view2, @NonNull ImageView view3, @NonNull FrameLayout layout3,
      @NonNull LinearLayout layout4, @NonNull LinearLayout layout5, @NonNull AppCompatImageView view4,
      @NonNull MaterialCardView view5, @NonNull FrameLayout layout6, @NonNull FrameLayout layout7,
      @NonNull FrameLayout layout8, @NonNull ViewStub stub, @NonNull ViewStub stub1,
      @NonNull FrameLayout layout9, @NonNull TextView view6, @NonNull TextView view7) {
    this.rootView = rootView;
    this.view1 = view1;
    this.layout = layout;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.view2 = view2;
    this.view3 = view3;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.view4 = view4;
    this.view5 = view5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.stub = stub;
    this.stub1 = stub1;
    this.layout9 = layout9;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
