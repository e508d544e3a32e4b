/*
 * Wraps an ItemSettingsDetailBinding in a ViewHolder, keeping the binding public for its views.
 */
package app.soundlist

import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.features.settings.databinding.ItemSettingsDetailBinding

class SimpleCardViewHolder(
    val binding: ItemSettingsDetailBinding,
) : RecyclerView.ViewHolder(binding.root)
