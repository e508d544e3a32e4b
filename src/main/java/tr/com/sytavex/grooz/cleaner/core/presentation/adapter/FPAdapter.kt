/*
 * Shows a list of media thumbnails with one outlined "picked" item and a checkbox on each row. The
 * list given to the constructor is submitted once at start. A row tap reports the file and moves
 * the highlight, redrawing only the old and new rows. A checkbox press writes isSelected on the
 * model and reports the position. The picked position is held in adapter fields shared by every
 * holder and by setPicked.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import tr.com.sytavex.common.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerFullscreenRecyclerItemBinding

/**
 * Two items count as the same when their hashCodes are equal, and their contents count as
 * unchanged when their paths are equal.
 */
val itemCallback = object : DiffUtil.ItemCallback<BaseFileModel>() {
    override fun areContentsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return (oldItem.path == newItem.path)
    }

    override fun areItemsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }
}

class FPAdapter(
    private val list: List<MediaModelBO>,
    private val itemClickCallback: (MediaModelBO) -> Unit,
    private val checkedCallback: (Int) -> Unit,
) : ListAdapter<BaseFileModel, FPAdapter.MediaViewHolder>(itemCallback) {

    private val TAG = "FPAdapter"
    /**
     * Starts at 0, so the first row is outlined before anything is picked.
     */
    private var pickedPosition = 0
    private var oldPickedPosition = 0

    init {
        submitList(list)
    }


    inner class MediaViewHolder(val binding: ItemCleanerFullscreenRecyclerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(file: MediaModelBO, position: Int) {
            loadImage(file.path, position)
            binding.cbChecked.isChecked = file.isSelected

            // The isPressed check lets only a user tap change the model. Setting isChecked during
            // a rebind does not press the button, so it cannot flip isSelected or fire the
            // callback.
            binding.cbChecked.setOnCheckedChangeListener { button, viewSelected ->
                if (button.isPressed) {
                    println("$TAG setOnCheckedChangeListener  position : $position itemSelected : ${file.isSelected} viewSelected : $viewSelected")
                    file.isSelected = viewSelected
                    checkedCallback.invoke(position)
                }
            }

            // The picked row gets a stroke width of 4 and every other row gets 0. The width is
            // read at bind time, so a row only changes after notifyItemChanged.
            binding.root.setStrokeWidth(if (position == pickedPosition) 4 else 0)
            // For example, if row 2 is picked and row 5 is tapped, oldPickedPosition becomes 2 and
            // pickedPosition becomes 5. Both rows rebind, so 2 loses its outline and 5 gains it.
            binding.root.setOnClickListener {
                itemClickCallback.invoke(file)
                oldPickedPosition = pickedPosition
                pickedPosition = position
                notifyItemChanged(oldPickedPosition)
                notifyItemChanged(pickedPosition)
            }

        }

        /**
         * Picks the picked or unpicked background drawable using the same pickedPosition test as
         * the stroke width.
         */
        private fun getBackground(context: Context, position: Int): Drawable? {
            return context.getDrawable(
                if (position == pickedPosition) R.drawable.shape_cleaner_picked_item_background
                else R.drawable.shape_cleaner_unpicked_item_background
            )
        }

        /**
         * A non-null path loads with CenterCrop. The elvis branch runs when path is null and loads
         * without a transform.
         */
        fun loadImage(path: String?, position: Int) = path?.let {
            Glide.with(binding.root.context)
                .load(path)
                .transform(CenterCrop()).into(binding.imgPreview)
        } ?: Glide.with(binding.root.context).load(path).into(binding.imgPreview)
    }

    /**
     * Lets outside code move the highlight. If the position is already picked, the same row is
     * notified twice.
     */
    fun setPicked(position: Int) {
        oldPickedPosition = pickedPosition
        pickedPosition = position

        notifyItemChanged(position)
        notifyItemChanged(oldPickedPosition)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val file = getItem(position)
        println("$TAG position : $position itemSelected : ${file.isSelected} viewSelected : ${holder.binding.cbChecked.isChecked}")
        // The cast holds because the only list submitted is the constructor's List<MediaModelBO>.
        holder.bind(file as MediaModelBO, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        return MediaViewHolder(
            ItemCleanerFullscreenRecyclerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
