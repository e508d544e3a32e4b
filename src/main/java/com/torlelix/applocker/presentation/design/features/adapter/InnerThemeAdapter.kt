/*
 * Feeds a RecyclerView with theme cards whose thumbnails come from a colour string, a bundled
 * asset or a remote file cached on disk. The list keeps the selected theme at the front, both when
 * a new list is submitted through DiffUtil and when a theme is selected by index or by id. Remote
 * thumbnails load in coroutines under a SupervisorJob that is renewed when the adapter attaches to
 * a RecyclerView and cancelled when it detaches. Each holder keeps its own load job so that a
 * rebound card can cancel a stale load. onCreateViewHolder must run before any remote bind,
 * because it sets the rootFile folder that the download uses.
 */
package com.torlelix.applocker.presentation.design.features.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.common.AppSettings
import com.torlelix.applocker.databinding.ItemNewThemeBinding
import com.torlelix.applocker.presentation.design.features.model.ThemeModel
import logging.AppLogger
import ui.ViewSwitcherUtils
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isTypeView makes every card stretch to the parent's width, and listener receives the tapped
 * theme.
 */
class InnerThemeAdapter(
    val isTypeView: Boolean = false,
    var listener: ((ThemeModel?) -> Unit)? = null
) : RecyclerView.Adapter<InnerThemeAdapter.CardViewThemeHolder>() {

    var themeList = ArrayList<ThemeModel>()

    // Logs a failed thumbnail download and cancels the running download job
    private val handler = CoroutineExceptionHandler { _, exception ->
        AppLogger.logException(exception)
        downloadJob.cancel()
    }
    lateinit var root: File
    lateinit var rootFile: File
    lateinit var downloadJob: Job
    /**
     * This is the parent of every thumbnail coroutine. A cancelled job stays inactive, so
     * onAttachedToRecyclerView swaps in a fresh one.
     */
    private var scopeJob: Job = SupervisorJob()

    inner class CardViewThemeHolder(val binding: ItemNewThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Holds the thumbnail load started by this holder's last bind, or null when none is
        // pending.
        var thumbJob: Job? = null
        init {
            if (isTypeView) {
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.requestLayout()
            }
        }
    }

    override fun getItemCount(): Int {
        return themeList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (!scopeJob.isActive) scopeJob = SupervisorJob()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scopeJob.cancel()
    }

    /**
     * Marks the item and moves it to index 0, so selecting index 3 of [A,B,C,D] gives [D,A,B,C].
     * Every position in between shifts, which is why the whole list is refreshed.
     */
    fun selectItem(index: Int) {
        themeList[index].selected = true
        val key = themeList.removeAt(index)
        themeList.add(0, key)
        notifyDataSetChanged()

    }

    /**
     * Clears every selection first, then selects a theme only if one with the same theme_id is
     * present, so an unknown theme leaves nothing selected.
     */
    fun setThemeModelSelected(themeModel: ThemeModel) {
        themeList.forEach {
            unselectItem(themeList.indexOf(it))
        }
        themeList.find { it.theme.theme_id == themeModel.theme.theme_id }?.let {
            selectItem(themeList.indexOf(themeModel))
        }
    }

    /**
     * Moves the first item flagged as selected to the front of the incoming list, changing the
     * caller's list, so the order matches what selectItem produces.
     */
    fun submitList(items: ArrayList<ThemeModel>) {
        val oldList = themeList
        var selectedItem = items.find { it.selected }
        if (selectedItem != null) {
            items.remove(selectedItem)
            items.add(0, selectedItem)
        }

        // The diff is computed against the old list before themeList is replaced, and the result
        // is then dispatched so the RecyclerView animates the change.
        val diffResult = DiffUtil.calculateDiff(InnerThemeDiffUtil(oldList, items))
        themeList = items
        diffResult.dispatchUpdatesTo(this)
    }


    fun unselectItem(index: Int) {
        themeList[index].selected = false
        notifyItemChanged(index)
    }


    override fun onBindViewHolder(holder: CardViewThemeHolder, position: Int) {
        val binding = holder.binding
        val item = themeList[position]
        // A load from an earlier bind is cancelled and the switcher goes back from the shimmer to
        // the content layout, so an old thumbnail cannot land on this card.
        holder.thumbJob?.let {
            it.cancel()
            ViewSwitcherUtils.showView(binding.switcher, binding.layout)
        }
        holder.thumbJob = null
        binding.root.setOnClickListener {
            listener?.invoke(item)
        }

        val url = item.theme.thumb_view_id
        // A thumb_view_id that contains # is taken as a colour string and parsed straight into a
        // drawable.
        if (url.contains("#")) {
            val colorDrawable = ColorDrawable(Color.parseColor(item.theme.thumb_view_id))
            binding.imageThumb.setImageDrawable(colorDrawable)
        } else {
            // Remote themes show a shimmer until the thumbnail file is ready.
            if (item.from == "REMOTE") {
                val downloadDir = AppFiles.getDownloadDir(binding.root.context)
                ViewSwitcherUtils.showView(binding.switcher, binding.shimmer)
                // Fetch the thumbnail in the background unless it is already stored locally
                downloadJob = CoroutineScope(scopeJob + Dispatchers.IO + handler).launch {
                    val localFile = File(downloadDir, item.theme.thumb_view_id)
                    withContext(Dispatchers.IO) {
                        if (!localFile.exists()) {
                            async {
                                AppFiles.copyThumbAsset(
                                    item.theme.thumb_view_id,
                                    rootFile,
                                    AppSettings.getSelectedTheme()
                                )
                            }.await()
                        }
                        // UI updates switch to the main thread, and Glide loads from the same
                        // localFile path that was checked above.
                        withContext(Dispatchers.Main) {
                            Glide.with(holder.itemView).load(localFile).into(binding.imageThumb)
                            ViewSwitcherUtils.showView(binding.switcher, binding.layout)
                        }
                    }
                }
                holder.thumbJob = downloadJob
            } else {
                // Thumbnails that are not remote are read from the app's bundled assets through an
                // android_asset URI.
                val fileUrl: String = "file:///android_asset/${item.theme.thumb_view_id}"
                Glide.with(holder.itemView).load(Uri.parse(fileUrl)).into(binding.imageThumb)
            }
        }


        val imageSelected = binding.imageSelected
        imageSelected.visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewThemeHolder {
        // Both folders are recomputed for every new holder, and rootFile is read by remote
        // thumbnail loads in onBindViewHolder.
        root = AppFiles.getDir(parent.context, "themes")!!

        rootFile = File(root, "assets")
        val binding =
            ItemNewThemeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return CardViewThemeHolder(binding)
    }

    private fun isAssetExist(localFile: File): Boolean {
        return localFile.exists()
    }


    inner class InnerThemeDiffUtil(
        private val oldList: ArrayList<ThemeModel>,
        val newList: ArrayList<ThemeModel>
    ) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Identity and content both compare whole models with equals. A model that differs in any
         * field therefore counts as a different item and is dispatched as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }


}
