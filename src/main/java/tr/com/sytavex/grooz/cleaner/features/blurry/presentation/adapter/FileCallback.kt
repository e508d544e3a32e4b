/*
 * Tells the list diff how to match file items: two items are the same item when their hash codes
 * are equal, and their contents are unchanged when their paths are equal.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel

class FileCallback: DiffUtil.ItemCallback<BaseFileModel>() {

    override fun areItemsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return oldItem.path == newItem.path
    }
}
