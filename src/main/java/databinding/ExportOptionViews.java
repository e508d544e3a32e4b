package databinding;

import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed handle to the views of R.layout.dialog_export. showExportDialog looks each view up by id
 * and passes it to the constructor; ExportOptionClickListener restyles the two option cards.
 */
public final class ExportOptionViews implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView confirmCard;

  @NonNull
  public final MaterialCardView deleteCard;

  @NonNull
  public final MaterialCardView exportCard;

  @NonNull
  public final RadioButton deleteRadio;

  @NonNull
  public final RadioButton exportRadio;

  @NonNull
  public final TextView close;

  public ExportOptionViews(@NonNull CardView rootView, @NonNull CardView confirmCard,
      @NonNull MaterialCardView deleteCard, @NonNull MaterialCardView exportCard,
      @NonNull RadioButton deleteRadio, @NonNull RadioButton exportRadio,
      @NonNull TextView close) {
    this.rootView = rootView;
    this.confirmCard = confirmCard;
    this.deleteCard = deleteCard;
    this.exportCard = exportCard;
    this.deleteRadio = deleteRadio;
    this.exportRadio = exportRadio;
    this.close = close;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
