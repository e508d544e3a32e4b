/*
 * Binds a fixed list of media files to pager-style rows, each with a preview image and a checkbox.
 * Rows are read straight from the constructor list by position, with no diffing. A checkbox change
 * or a row tap passes the file object to the caller. This adapter never writes isSelected, so the
 * caller has to update the model for the checkbox to stay in step.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerFullscreenPagerLayoutBinding

class FPHorizontalAdapter(
    private val list: List<MediaModelBO>,
    private val itemClickCallback: (MediaModelBO) -> Unit,
    private val checkedCallback: (MediaModelBO) -> Unit,
) : RecyclerView.Adapter<FPHorizontalAdapter.HorizontalHolder>() {

    private val TAG = "FPAdapter"

    init {
        notifyDataSetChanged()
    }

    inner class HorizontalHolder(val binding: ItemCleanerFullscreenPagerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(file: MediaModelBO) {
            loadImage(file.path)
            Glide.with(binding.root.context).load(file.path).into(binding.imgPreview)
            // The listener is cleared first so that setting isChecked on a recycled holder does
            // not fire the previous file's listener.
            binding.cbChecked.setOnCheckedChangeListener(null)
            binding.cbChecked.isChecked = file.isSelected

            // There is no isPressed guard here, so any change to the checkbox reports the file.
            binding.cbChecked.setOnCheckedChangeListener { button, viewSelected ->
                checkedCallback.invoke(file)
            }

            binding.root.setOnClickListener {
                itemClickCallback.invoke(file)
            }

        }

        fun loadImage(path: String?) = path?.let {
            Glide.with(binding.root.context)
                .load(path)
                .transform(CenterCrop()).into(binding.imgPreview)
        }

    }

    companion object {
        /**
         * Uses the same rules as the top-level callback: equal hashCodes mean the same item, and
         * equal paths mean the contents are unchanged.
         */
        val itemCallback = object : DiffUtil.ItemCallback<BaseFileModel>() {
            override fun areContentsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
                return (oldItem.path == newItem.path)
            }

            override fun areItemsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }

    }

    override fun onBindViewHolder(holder: HorizontalHolder, position: Int) {
        val file = list[position]
        println("$TAG position : $position itemSelected : ${file.isSelected} viewSelected : ${holder.binding.cbChecked.isChecked}")
        holder.bind(file)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalHolder {
        return HorizontalHolder(
            ItemCleanerFullscreenPagerLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
