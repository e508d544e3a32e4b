package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.torlelix.applocker.core.presentation.view.CustomToolbar;
import com.torlelix.applocker.features.settings.presentation.view.CustomSettingSwitch;
import com.torlelix.applocker.features.settings.presentation.view.HourMinuteCustomEdittext;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SafeTimeIntervalFragment.kt).
 */
public final class SafeTimeIntervalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextView textView;

  @NonNull
  public final CustomSettingSwitch switchView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final HourMinuteCustomEdittext editTextFinish;

  @NonNull
  public final HourMinuteCustomEdittext editTextStart;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView txtFinish;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final View view;

  public SafeTimeIntervalBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSave,
      @NonNull TextView textView, @NonNull CustomSettingSwitch switchView,
      @NonNull CustomToolbar toolbar, @NonNull HourMinuteCustomEdittext editTextFinish,
      @NonNull HourMinuteCustomEdittext editTextStart, @NonNull ImageView imageView7,
      @NonNull TextView txtFinish, @NonNull TextView txtStart, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.textView = textView;
    this.switchView = switchView;
    this.toolbar = toolbar;
    this.editTextFinish = editTextFinish;
    this.editTextStart = editTextStart;
    this.imageView7 = imageView7;
    this.txtFinish = txtFinish;
    this.txtStart = txtStart;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
