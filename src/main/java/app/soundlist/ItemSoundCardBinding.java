package app.soundlist;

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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallania.applockpro.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binding of the alert-sound card (layout view_conversation, the card SoundAdapter inflates for
 * viewType 1). Field names follow SoundAdapter's use of them.
 */
public final class ItemSoundCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /** The card's content, whose background shows the selected / premium state; takes the click. */
  @NonNull
  public final ConstraintLayout config;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final GifImageView gif;

  /** The play / download icon. */
  @NonNull
  public final ImageView store;

  /** The checked / premium mark. */
  @NonNull
  public final ImageView service;

  /** Shown while the sound downloads. */
  @NonNull
  public final ProgressBar network;

  /** The sound's name. */
  @NonNull
  public final TextView holder;

  /** The downloading text. */
  @NonNull
  public final TextView state;

  private ItemSoundCardBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout config,
      @NonNull LottieAnimationView animation, @NonNull GifImageView gif, @NonNull ImageView store,
      @NonNull ImageView service, @NonNull ProgressBar network, @NonNull TextView holder,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.config = config;
    this.animation = animation;
    this.gif = gif;
    this.store = store;
    this.service = service;
    this.network = network;
    this.holder = holder;
    this.state = state;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return bind(inflater.inflate(R.layout.view_conversation, parent, false));
  }

  @NonNull
  public static ItemSoundCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_2;
      ConstraintLayout config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) break missingId;
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) break missingId;
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) break missingId;
      id = R.id.first_image;
      ImageView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) break missingId;
      id = R.id.second_image;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) break missingId;
      id = R.id.progress;
      ProgressBar network = ViewBindings.findChildViewById(rootView, id);
      if (network == null) break missingId;
      id = R.id.first_text_2;
      TextView holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) break missingId;
      id = R.id.second_text_2;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) break missingId;
      return new ItemSoundCardBinding((MaterialCardView) rootView, config, animation, gif, store,
          service, network, holder, state);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
