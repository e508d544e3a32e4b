/*
 * A DiffUtil callback that treats two files as the same item when their hashCodes are equal and
 * treats their contents as unchanged when their paths are equal.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel

class FileCallback : DiffUtil.ItemCallback<BaseFileModel>() {
    override fun areContentsTheSame(
        oldItem: BaseFileModel,
        newItem: BaseFileModel,
    ): Boolean {
        return (oldItem.path == newItem.path)
    }

    override fun areItemsTheSame(
        oldItem: BaseFileModel,
        newItem: BaseFileModel,
    ): Boolean {
        // Item identity depends on how BaseFileModel defines hashCode.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
