/*
 * Binds a list of expandable settings sections to a RecyclerView, each row showing a title, an
 * icon and a nested RecyclerView of child settings. Tapping a row collapses another expanded row
 * with a different name, flips its own isExpanded flag and rebinds both rows, so the style and
 * child visibility always follow that flag. Child toggle events go up through childClickListen.
 */
package com.torlelix.applocker.presentation.settings.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlelix.applocker.R
import com.torlelix.applocker.databinding.ItemSettingsParentBinding
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsParent
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsParent.SettingsChild
import loader.SettingsChildLoader
import manager.SettingsDataManager

/**
 * parentList is held by reference, so updateList and the expand toggles also change the caller's
 * ArrayList, and isExpanded on its items is the only expansion state.
 */
class SettingsParentAdapter(
    var parentList: ArrayList<SettingsParent>,
    var settingsDataManager: SettingsDataManager,
    var onItemSelected: (() -> Unit)? = null,
    var childClickListen: ((SettingsChild, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<SettingsParentAdapter.ParentViewHolder>() {
    /**
     * Replaced with a new child adapter on every bind, so it refers to whichever row was bound
     * last.
     */
    private lateinit var settingsChildAdapter: SettingsChildAdapter

    inner class ParentViewHolder(
        val parentBinding: ItemSettingsParentBinding
    ) : RecyclerView.ViewHolder(parentBinding.root)

    override fun getItemCount() = parentList.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<SettingsParent>) {
        // Clears and refills the existing list instead of replacing it, then redraws every row
        // because no per-item diff is computed.
        parentList.clear()
        parentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val parentData = parentList[position]
        holder.parentBinding.txtSettingsParentTitle.text=parentData.name
        holder.parentBinding.imgSettingsParent.setImageResource(parentData.icon)

        // Collapsed rows use the muted color and a down arrow, and expanded rows use the primary
        // color and an up arrow, applied to both the title and the icon.
        if(!parentData.isExpanded) {
            holder.parentBinding.txtSettingsParentTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.white_blue_trans_1))
            holder.parentBinding.imgActionParent.setImageResource(R.drawable.round_keyboard_arrow_down_24)
            holder.parentBinding.imgSettingsParent.setColorFilter(holder.itemView.context.resources.getColor(R.color.white_blue_trans_1));

        }
        else {
            holder.parentBinding.txtSettingsParentTitle.setTextColor(holder.itemView.context.resources.getColor(R.color.primary))
            holder.parentBinding.imgActionParent.setImageResource(R.drawable.round_keyboard_arrow_up_24)
            holder.parentBinding.imgSettingsParent.setColorFilter(holder.itemView.context.resources.getColor(R.color.primary));

        }

        // The child list and divider are shown only while expanded, and GONE keeps collapsed rows
        // from taking space.
        holder.parentBinding.recylerViewParent.visibility = if(parentData.isExpanded) View.VISIBLE else View.GONE
        holder.parentBinding.view.visibility = if(parentData.isExpanded) View.VISIBLE else View.GONE
        holder.parentBinding.root.setOnClickListener {
            // Finds the first other expanded section, matched by name, not position; e.g. with A
            // expanded, tapping B collapses A and expands B, while tapping A again only collapses
            // A.
            val expanddata = parentList. filter {
                it.name != parentData.name
            }.find {
                it.isExpanded
            }
            if(expanddata != null) {
                expanddata.isExpanded = false
                notifyItemChanged(parentList.indexOf(expanddata))
            }
            // Writes through the list at the bound position, then rebinds that row so
            // onBindViewHolder applies the new style.
            parentList[position].isExpanded = !parentData.isExpanded
            notifyItemChanged(position)
            // Called after both rows are updated, and it must be set before any row is tapped.
            onItemSelected!!.invoke()
        }

//        setting child item
        val list = SettingsChildLoader(holder.itemView.context, settingsDataManager).load(parentData.enum)
        settingsChildAdapter = SettingsChildAdapter(holder.itemView.context,list)
        with(holder)
        {
            parentBinding.recylerViewParent.apply {
                adapter = settingsChildAdapter
                layoutManager = LinearLayoutManager(itemView.context)
            }
            // Forwards each child toggle with its checked state, and a null childClickListen drops
            // the event.
            settingsChildAdapter.onItemSelected = { childData, isChecked ->
                childClickListen?.invoke(childData, isChecked)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ParentViewHolder(
        ItemSettingsParentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
}
