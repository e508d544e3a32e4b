/*
 * Shows app cards in a RecyclerView and filters them by name. The full list from submitList is
 * kept in list. The rows actually shown live in the AsyncListDiffer, which both submitList and the
 * filter's publishResults feed. Item count and binding read only the differ's current list.
 * Tapping a card's lock icon passes its AppInfo to onItemSelected, and the first row can anchor a
 * balloon.
 */
package com.torlelix.applocker.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.torlelix.applocker.databinding.ItemAppCardBinding
import com.torlelix.applocker.presentation.apps.AppInfo
import com.skydoves.balloon.Balloon
import extensions.showBalloon
import java.util.Locale

class AppsAdapter(
    var onItemSelected: ((AppInfo) -> Unit)? = null,
) : RecyclerView.Adapter<AppsAdapter.AppsHolder>(),Filterable{

    /**
     * Unfiltered source list, null until submitList is first called. While it is null, filtering
     * yields null values and the display stays unchanged.
     */
    private var list :List<AppInfo>? = null
    /**
     * Last filter result given to the differ; submitList does not reset it.
     */
    var filteredList : List<AppInfo> = mutableListOf()

     fun setBalloon(balon: Balloon) {
        balloon = balon
    }

    /**
     * Set through setBalloon; while it is null, no balloon is shown.
     */
    private var balloon : Balloon? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<AppInfo>) {
        this.list = list
        // Shows the whole new list at once, so any filter applied earlier stops being visible
        // until the filter runs again.
        differ.submitList(list)

    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(key: CharSequence?): FilterResults {
                val results = FilterResults()
                // Runs on a worker thread via Filter. An empty query returns the full list;
                // otherwise a row matches by case-insensitive substring on details.name in the
                // default locale, so "cam" matches "Camera".
                val filteredList = if (key.toString().lowercase().isEmpty()){
                    list
                }else{
                    list?.filter {
                        it.details.name.lowercase(Locale.getDefault()).contains(key.toString().lowercase(Locale.getDefault()))}
                }
                results.values = filteredList
                return results
            }

            override fun publishResults(key: CharSequence?, events: FilterResults?) {
                // Runs on the UI thread; only a non-null result replaces what the differ shows.
                if (events != null) {
                    events.values?.let { list ->
                        filteredList = list as List<AppInfo>
                        differ.submitList(filteredList)
                    }
                }
            }
        }
    }

    /**
     * Count and binding use the differ's current list, never list or filteredList, so they match
     * what was last submitted to it.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: AppsHolder, position: Int) {
        val appInfo = differ.currentList[position]
        holder.bind(appInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsHolder {
        return AppsHolder(
            ItemAppCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    inner class AppsHolder(val b : ItemAppCardBinding) : RecyclerView.ViewHolder(b.root){
        fun bind(appInfo: AppInfo) {
            b.appCardTxt.text = appInfo.label
            // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory, but has no alpha
            // channel.
            Glide.with(itemView).load(appInfo.image).format(DecodeFormat.PREFER_RGB_565)
                .into(b.appCardImgapp)
            b.appCardImglock.setImageDrawable(appInfo.loadIcon(itemView.context))
            b.appCardImglock.setOnClickListener {
                onItemSelected?.invoke(appInfo)
            }
           // The balloon is anchored on the lock icon of the row at layout position 0, each time
           // that row is bound while a balloon is set.
           if (layoutPosition == 0) balloon?.let { showBalloon(b.appCardImglock, it) }
        }
    }

    private val diffCallback = object : DiffUtil.ItemCallback<AppInfo>() {
        // Rows count as the same app when package names match. Contents count as changed when the
        // AppInfo hashCode values differ.
        override fun areItemsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem.details.packageName == newItem.details.packageName
        }

        override fun areContentsTheSame(oldItem: AppInfo, newItem: AppInfo): Boolean {
            return oldItem.hashCode() == newItem.hashCode()

        }
    }
    /**
     * Declared after diffCallback because property initializers run in declaration order; declared
     * first, it would receive a null callback.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

}
