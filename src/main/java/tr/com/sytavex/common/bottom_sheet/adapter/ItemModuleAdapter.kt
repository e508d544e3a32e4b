/*
 * Shows BottomSheetModel items as rows with a Glide-loaded icon, a title and a new tag that is
 * hidden for items whose isUsed is true. Assigning list replaces the backing copy and redraws
 * every row. A row click hides that row's tag and passes the item to the callback set through
 * setOnClickListenerCustom.
 */
package tr.com.sytavex.common.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tr.com.sytavex.common.bottom_sheet.model.BottomSheetModel
import tr.com.sytavex.common.databinding.ItemModuleBinding
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible

class ItemModuleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val _list = ArrayList<BottomSheetModel>()
    /**
     * Each read of list returns a new copy of _list, so callers cannot change the rows except
     * through the setter, which clears, refills and calls notifyDataSetChanged.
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
     * This is taken from the parent in onCreateViewHolder, which RecyclerView runs for a holder
     * before it binds that holder.
     */
    private lateinit var context: Context

    class ItemBottomSheetViewHolder(var binding: ItemModuleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val binding = ItemModuleBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemBottomSheetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemBottomSheetViewHolder(holder as ItemBottomSheetViewHolder, position)
    }

    private fun bindItemBottomSheetViewHolder(holder: ItemBottomSheetViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]
        Glide.with(context).load(data.icon).into(binding.imgIcon)
        binding.tvName.text = data.title

        if (data.isUsed) binding.mcvNewTag.gone() else binding.mcvNewTag.visible()

        // The callback is read when the click happens, not at bind time. If no callback is set,
        // the tag stays visible. Hiding the tag does not change isUsed, so a later rebind of an
        // unused item shows the tag again.
        binding.clItem.setOnClickListener {
            this.onClickListenerCustom?.let {
                binding.mcvNewTag.gone()
                it.invoke(data)
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts a fresh copy, so this is zero until list is first assigned.
        return list.size
    }

    fun setOnClickListenerCustom(f: (BottomSheetModel) -> Unit) {
        onClickListenerCustom = f
    }
}
