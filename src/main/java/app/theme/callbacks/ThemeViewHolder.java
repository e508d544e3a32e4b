/*
 * RecyclerView holder that keeps the row's IconLabelBinding, handing the binding's root view to
 * the base ViewHolder so the list can bind through the binding.
 */
package app.theme.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import bindings.IconLabelBinding;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final IconLabelBinding binding;

    public ThemeViewHolder(IconLabelBinding iconLabelBinding) {
        super(iconLabelBinding.getRoot());
        this.binding = iconLabelBinding;
    }
}
