/*
 * Shows the fixed SettingsChild entries of one settings group. Each row has a name, description
 * and icon, plus either a switch or an action image. Switch rows report their new checked state
 * through onItemSelected, and plain rows report a tap with false. The last row hides its divider.
 */
package com.torlelix.applocker.presentation.settings.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlelix.applocker.databinding.ItemSettingsChildBinding
import com.torlelix.applocker.presentation.settings.model.StateSettingsModel.SettingsParent

/**
 * For non-switch rows the isChecked argument is always false, so only switch rows carry a
 * meaningful state.
 */
class SettingsChildAdapter(
    val context: Context,
    private val childList: List<SettingsParent.SettingsChild>,
    var onItemSelected: ((item: SettingsParent.SettingsChild, isChecked: Boolean) -> Unit)? = null
) : RecyclerView.Adapter<SettingsChildAdapter.ChildViewHolder>() {

    private lateinit var childBinding: ItemSettingsChildBinding

    override fun getItemCount(): Int = childList.size

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        val childSettings = childList[position]

        holder.childBinding.apply {
            txtSettingsChildTitle.text = childSettings.name
            txtSettingsChildDescription.text = childSettings.description
            imgSettingsChild.setImageResource(childSettings.icon)

            if (childSettings.switch) {
                // The old listener is removed before isChecked is set from the model. Otherwise
                // the programmatic change during binding would fire the listener of a recycled
                // row.
                switchChild.setOnCheckedChangeListener(null)
                switchChild.isChecked = childSettings.isChecked
                linearSwitch.visibility = View.VISIBLE
                imgActionChild.visibility = View.INVISIBLE

                // holder.layoutPosition is read when the switch changes, so the reported child
                // matches the row's current position rather than the bound one.
                switchChild.setOnCheckedChangeListener { _, isChecked ->
                    onItemSelected?.invoke(childList[holder.layoutPosition], isChecked)
                    Log.e("child adapter", childList[holder.layoutPosition].name)
                }

            } else {
                imgActionChild.visibility = View.VISIBLE
                linearSwitch.visibility = View.INVISIBLE
                root.setOnClickListener {
                    onItemSelected?.invoke(childList[holder.layoutPosition], false)
                }
            }

            // The divider is hidden only on the final row. For example, with three children it is
            // hidden at position 2.
            if (position == childList.size -1) {
                view.visibility = View.INVISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        // Inflation uses the adapter's own context, not the parent's, and attachToRoot is false so
        // RecyclerView attaches the row.
        this.childBinding =
            ItemSettingsChildBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChildViewHolder(childBinding)
    }


    inner class ChildViewHolder(val childBinding: ItemSettingsChildBinding) : RecyclerView.ViewHolder(childBinding.root)
}
