/*
 * Shows BottomSheetModel items as rows with a Glide-loaded icon and a title, and forwards a row
 * click to the callback set with setOnClickListenerCustom. Assigning list clears and refills the
 * backing copy, then redraws all rows.
 */
package tr.com.sytavex.common.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.databinding.ItemShortcutBinding

class ItemShortcutBottomSheetAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _list = ArrayList<BottomSheetModel>()
    /**
     * Each read returns a new copy of _list, so position lookups and counts come from the value
     * the setter last stored.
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
    /**
     * This is set from the parent in onCreateViewHolder and reused by Glide during binding, which
     * RecyclerView does only after a holder has been created.
     */
    private lateinit var context: Context

    class ItemShortcutBottomSheetViewHolder(var binding: ItemShortcutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemShortcutBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemShortcutBottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemShortcutBottomSheetViewHolder(holder as ItemShortcutBottomSheetViewHolder, position)
    }

    private fun bindItemShortcutBottomSheetViewHolder(
        holder: ItemShortcutBottomSheetViewHolder,
        position: Int
    ) {
        val binding = holder.binding
        val data = list[position]
        Glide.with(context).load(data.icon).into(binding.imgIcon)
        binding.tvName.text = data.title

        // The callback is looked up at click time, so one registered after binding still fires. If
        // none is set, the click does nothing.
        binding.clItem.setOnClickListener {
            this.onClickListenerCustom?.let {
                it.invoke(data)
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts the snapshot, so this is zero until list is first assigned.
        return list.size
    }

    fun setOnClickListenerCustom(f: (BottomSheetModel) -> Unit) {
        onClickListenerCustom = f
    }
}
