package app.list

import androidx.recyclerview.widget.RecyclerView
import p6.ChangeRecoveryKeywordBinding

/**
 * Row of the blocked-apps list; clickTarget is the adapter whose scope receives the row's clicks.
 */
class ItemViewHolder(
    val clickTarget: AppListAdapter,
    val binding: ChangeRecoveryKeywordBinding,
) : RecyclerView.ViewHolder(binding.root)
