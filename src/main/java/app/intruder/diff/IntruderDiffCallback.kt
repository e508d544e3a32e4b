/*
 * Tells RecyclerView's DiffUtil how to match and compare intruder entries between list updates.
 */
package app.intruder.diff

import androidx.recyclerview.widget.DiffUtil
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity

object IntruderDiffCallback : DiffUtil.ItemCallback<IntruderEntity>() {
    /**
     * The file path is the identity, so an entry whose path is unchanged is treated as the same
     * item.
     */
    override fun areItemsTheSame(oldItem: IntruderEntity, newItem: IntruderEntity): Boolean =
        oldItem.filePath == newItem.filePath

    /**
     * Any difference reported by equals triggers a rebind of that item.
     */
    override fun areContentsTheSame(oldItem: IntruderEntity, newItem: IntruderEntity): Boolean =
        oldItem == newItem
}
