/*
 * Shows history entries as RecyclerView rows with title and URL. submitList replaces the whole
 * list by copying into an internal list and redrawing every row. A row tap passes the entry's URL
 * to onHistoryClicked, and the popup icon passes the entry and icon view to onImgPopUpClicked.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.grooz.browser.databinding.ItemAdapterBinding
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity

class HistoryAdapter(
    var onHistoryClicked: ((String) -> Unit)? = null,
    var onImgPopUpClicked: ((HistoryEntity, AppCompatImageView) -> Unit)? = null
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private val historyList = ArrayList<HistoryEntity>()
    override fun getItemCount(): Int = historyList.size
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val currentItem = historyList[position]
        holder.itemAdapterBinding.apply {

            txtTitle.text = currentItem.historyName
            txtUrl.text = currentItem.historyUrl

            // Listeners are set again on each bind so a recycled row reports the entry now bound;
            // if a callback is null, taps do nothing.
            card.setOnClickListener {
                onHistoryClicked?.invoke(currentItem.historyUrl)
            }


            imgPopUp.setOnClickListener {
                onImgPopUpClicked?.invoke(currentItem, imgPopUp)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdapter.HistoryViewHolder {
        val binding = ItemAdapterBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return  HistoryViewHolder(binding)
    }

    fun submitList(list: List<HistoryEntity>) {
        // Copying the list means later changes to the caller's list stay hidden until submitList
        // runs again.
        historyList.clear()
        historyList.addAll(list)
        // Rebinds every row with no item animations.
        notifyDataSetChanged()
    }


    inner class HistoryViewHolder(val itemAdapterBinding: ItemAdapterBinding) : RecyclerView.ViewHolder(itemAdapterBinding.root)
}
