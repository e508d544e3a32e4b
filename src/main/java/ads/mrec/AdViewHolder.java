package ads.mrec;

import android.view.View;

import androidx.recyclerview.widget.G0_2;

import export.ExportOptionViews;

/**
 * Row holder carrying an adLoader reference, null until assigned.
 */
public final class AdViewHolder extends G0_2 {

    public ExportOptionViews adLoader;

    public AdViewHolder(final View view) {
        super(view);
    }

}
