/*
 * Shows BottomSheetModel items as rows whose icon is loaded from iconAsUrl with Glide,
 * centre-cropped and given rounded corners, next to the title. Assigning list replaces the backing
 * copy and redraws all rows. A row click passes its item to the callback registered with
 * setOnClickListenerCustom, if there is one.
 */
package tr.com.sytavex.common.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.databinding.ItemRecommendedBinding
import tr.com.sytavex.common.vectormaster.utilities.Utils

class ItemRecommendedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _list = ArrayList<BottomSheetModel>()
    /**
     * The getter copies _list on each read, so getItemCount and every bind work on a fresh
     * snapshot. The setter is the only way to change the rows.
     */
    var list: List<BottomSheetModel>
        get() = _list.toList()
        set(value) {
            _list.clear()
            _list.addAll(value)
            notifyDataSetChanged()
        }

    var onClickListenerCustom: ((BottomSheetModel) -> Unit)? = null
        private set
    private lateinit var context: Context

    class ItemRecommendedBottomSheetViewHolder(var binding: ItemRecommendedBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * This context is used only to inflate rows; binding loads images with the holder's own
         * context instead.
         */
        context = parent.context
        val binding =
            ItemRecommendedBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemRecommendedBottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // viewType.
        bindItemRecommendedBottomSheetViewHolder(holder as ItemRecommendedBottomSheetViewHolder, position)
    }

    private fun bindItemRecommendedBottomSheetViewHolder(
        holder: ItemRecommendedBottomSheetViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val data = list[position]
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image. The radius comes from Utils.dpToPx(24).
        Glide.with(holder.itemView.context).load(data.iconAsUrl)
            .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(24))).into(binding.imgIcon)
        binding.tvName.text = data.title

        // Each bind replaces the row's click listener, so a recycled row reports the item it
        // currently shows.
        binding.clItem.setOnClickListener {
             onClickListenerCustom?.invoke(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnClickListenerCustom(f: (BottomSheetModel) -> Unit) {
        onClickListenerCustom = f
    }
}
