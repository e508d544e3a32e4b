package app.themes.ui

import androidx.recyclerview.widget.RecyclerView

/** Row holder of ThemeAdapter2. */
class ThemeCardViewHolder(val binding: ItemThemeCardBinding) : RecyclerView.ViewHolder(binding.root)
