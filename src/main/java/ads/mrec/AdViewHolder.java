/*
 * RecyclerView holder whose item view is either a given view or the root of an ExportOptionViews
 * binding.
 */
package ads.mrec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ExportOptionViews;

public final class AdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Stays null when the plain View constructor is used; only the binding constructor sets it.
     */
    public ExportOptionViews adLoader;

    public AdViewHolder(final View view) {
        super(view);
    }

    public AdViewHolder(final ExportOptionViews binding) {
        super(binding.getRoot());
        adLoader = binding;
    }

}
