/*
 * Shows ReadyTab items in a RecyclerView, one row each with name and icon; tapping a row's card
 * passes its link and name, in that order, to onReadyTabClicked. The whole list is swapped through
 * submitList.
 */
package tr.com.sytavex.grooz.browser.features.home.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.grooz.browser.databinding.ItemReadyTabBinding
import tr.com.sytavex.grooz.browser.features.home.data.ReadyTab

class ReadyTabAdapter(
    var onReadyTabClicked: ((String, String) -> Unit)? = null
) : RecyclerView.Adapter<ReadyTabAdapter.ReadyTabViewHolder>(){

    private val readyTabList: ArrayList<ReadyTab> = arrayListOf()

    override fun getItemCount(): Int = readyTabList.size

    /**
     * Clears then copies the given list and rebinds every row, since nothing is diffed; an empty
     * list empties the view.
     */
    fun submitList(list: List<ReadyTab>) {
        readyTabList.clear()
        readyTabList.addAll(list)
        notifyDataSetChanged()
    }


    inner class ReadyTabViewHolder(val readyTabBinding: ItemReadyTabBinding)
        : RecyclerView.ViewHolder(readyTabBinding.root)

    override fun onBindViewHolder(holder: ReadyTabViewHolder, position: Int) {
        val readyTab = readyTabList[position]

        holder.readyTabBinding.apply {

            txtReadyTabName.text = readyTab.tabName
            imgReadyTabIcon.setImageResource(readyTab.icon)

            // Set again on every bind so a recycled holder reports its current item; taps do
            // nothing while the callback is null.
            cardReadyTab.setOnClickListener {
                onReadyTabClicked?.invoke(readyTab.tabLink, readyTab.tabName)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadyTabViewHolder {
        return ReadyTabViewHolder(
            readyTabBinding = ItemReadyTabBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

}
