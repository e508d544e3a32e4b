/*
 * Binds the safe-time-interval screen's views, including two HourMinuteCustomEdittext fields, to
 * typed fields. A caller inflates the layout through inflate, which delegates to bind, or binds an
 * already inflated root directly. bind resolves ten required children in a fixed order and passes
 * them to the private constructor. The root must be a ScrollView, because bind casts it to that
 * type, and any absent child stops binding with an exception naming its id.
 */
package com.torlelix.applocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlelix.applocker.R;
import com.torlelix.applocker.presentation.custom.CustomToolbar;
import com.torlelix.applocker.presentation.custom.HourMinuteCustomEdittext;
import com.torlelix.applocker.presentation.custom.lock.CustomSettingSwitch;

public final class FragmentSafeTimeIntervalBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CustomSettingSwitch customSwitchSafeTime;

  @NonNull
  public final CustomToolbar customToolbarSafeTime;

  /**
   * editTextFinish and editTextStart share one custom type and are told apart only by their ids,
   * editText_finish and editText_start.
   */
  @NonNull
  public final HourMinuteCustomEdittext editTextFinish;

  @NonNull
  public final HourMinuteCustomEdittext editTextStart;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after all ten lookups have succeeded, so no argument is null.
   */
  private FragmentSafeTimeIntervalBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnSave, @NonNull CustomSettingSwitch customSwitchSafeTime,
      @NonNull CustomToolbar customToolbarSafeTime, @NonNull HourMinuteCustomEdittext editTextFinish,
      @NonNull HourMinuteCustomEdittext editTextStart, @NonNull ImageView imageView7,
      @NonNull TextView textView2, @NonNull TextView txtFinish, @NonNull TextView txtStart,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customSwitchSafeTime = customSwitchSafeTime;
    this.customToolbarSafeTime = customToolbarSafeTime;
    this.editTextFinish = editTextFinish;
    this.editTextStart = editTextStart;
    this.imageView7 = imageView7;
    this.textView2 = textView2;
    this.txtFinish = txtFinish;
    this.txtStart = txtStart;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeTimeIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches the root nor gives it a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeTimeIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself rather than the
    // parent; attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_safe_time_interval, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeTimeIntervalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed lookup exits this block early, while a complete set of views returns from inside
    // it and never reaches the throw after it.
    missingId: {
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_switch_safe_time;
      CustomSettingSwitch customSwitchSafeTime = ViewBindings.findChildViewById(rootView, id);
      if (customSwitchSafeTime == null) {
        break missingId;
      }

      id = R.id.custom_toolbar_safe_time;
      CustomToolbar customToolbarSafeTime = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarSafeTime == null) {
        break missingId;
      }

      // finish is looked up before start, so when both are missing the exception names
      // editText_finish.
      id = R.id.editText_finish;
      HourMinuteCustomEdittext editTextFinish = ViewBindings.findChildViewById(rootView, id);
      if (editTextFinish == null) {
        break missingId;
      }

      id = R.id.editText_start;
      HourMinuteCustomEdittext editTextStart = ViewBindings.findChildViewById(rootView, id);
      if (editTextStart == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_finish;
      TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
      if (txtFinish == null) {
        break missingId;
      }

      id = R.id.txt_start;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSafeTimeIntervalBinding((ScrollView) rootView, btnSave,
          customSwitchSafeTime, customToolbarSafeTime, editTextFinish, editTextStart, imageView7,
          textView2, txtFinish, txtStart, view);
    }
    // id holds the id last assigned, which is the first view not found, and the exception is a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
