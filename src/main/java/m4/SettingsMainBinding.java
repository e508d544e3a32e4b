package m4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.torlelix.applocker.R;

/**
 * Binding whose bind code is inlined at its caller, which looks each view up by id and passes
 * it to the constructor (SettingsMainFragment.kt).
 */
public final class SettingsMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView textView;

  // Selects which layout variant this binding was created for
  public final int variant;

  public SettingsMainBinding(@NonNull NestedScrollView rootView, @NonNull Button button, @NonNull ImageView imageView, @NonNull MaterialCardView card, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView nestedScroll, @NonNull TextView textView, int variant) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.card = card;
    this.recyclerView = recyclerView;
    this.nestedScroll = nestedScroll;
    this.textView = textView;
    this.variant = variant;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    return bind(root);
  }

  @NonNull
  public static SettingsMainBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.card_4;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.recycler_view_6;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The inflated root is itself the NestedScrollView, so it fills both the root and
      // nestedScroll slots, as in the caller's inlined bind code.
      NestedScrollView nestedScroll = (NestedScrollView) rootView;

      id = R.id.text_view_3;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SettingsMainBinding(nestedScroll, button, imageView, card, recyclerView,
          nestedScroll, textView, 2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
