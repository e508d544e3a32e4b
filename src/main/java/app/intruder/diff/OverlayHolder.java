/*
 * RecyclerView holder for a square image cell that keeps the whole binding, so an adapter can
 * reach its child views without findViewById lookups.
 */
package app.intruder.diff;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SquareImageBinding;

public final class OverlayHolder extends RecyclerView.ViewHolder {
    public final SquareImageBinding binding;

    public OverlayHolder(SquareImageBinding squareImageBinding) {
        super(squareImageBinding.getRoot());
        this.binding = squareImageBinding;
    }
}
