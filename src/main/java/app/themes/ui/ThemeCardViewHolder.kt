package app.themes.ui

import androidx.recyclerview.widget.RecyclerView

/** Row holder of MyThemesAdapter. */
class ThemeCardViewHolder(val binding: ItemThemeCardBinding) : RecyclerView.ViewHolder(binding.root)
