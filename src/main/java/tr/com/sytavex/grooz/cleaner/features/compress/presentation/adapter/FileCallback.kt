/*
 * Items count as the same when their hash codes match and as unchanged when their paths match, so
 * a matched item with the same path is not rebound.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel

class FileCallback : DiffUtil.ItemCallback<BaseFileModel>() {
    override fun areItemsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }

    override fun areContentsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return oldItem.path == newItem.path
    }
}
