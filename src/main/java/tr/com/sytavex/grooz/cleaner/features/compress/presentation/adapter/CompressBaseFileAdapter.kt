/*
 * Shows a list of BaseFileModel items in a RecyclerView, giving media items a media card and
 * document items a document card, and stores selection directly on each item's isSelected flag.
 * Checkbox ticks, apk taps, changes made in the full-screen photo preview and selectAll all report
 * the current selection through listChangedCallback. Every submitted list is first copied into a
 * new ArrayList, and deletions submit currentList minus the removed items. fragmentManager must be
 * set before photo previews can open.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.openFile
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerMediaView
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.databinding.ItemDocumentFileBinding
import tr.com.sytavex.grooz.cleaner.databinding.ItemMediaFileBinding

/**
 * listChangedCallback receives the selected items plus the adapter position of the row that caused
 * the change, or -1 after selectAll; while it is null, changes are not reported.
 */
class CompressBaseFileAdapter(
    var listChangedCallback: ((List<BaseFileModel>, Int) -> Unit)? = null
) : ListAdapter<BaseFileModel, RecyclerView.ViewHolder>(FileCallback()) {

    private val TAG = "BaseFileAdapter"
    /**
     * Only selectAll changes this flag; ticking items one by one does not update it, so the next
     * selectAll flips from its last value.
     */
    var isAllSelected = false
    /**
     * While this is null, tapping a photo does nothing, because onPreviewClick only shows the
     * preview inside let.
     */
    var fragmentManager: FragmentManager? = null

    /**
     * Recomputed on every read by filtering currentList in list order; it is empty when nothing is
     * selected.
     */
    val selectedItems: List<BaseFileModel>
        get() = currentList.filter { it.isSelected }

    /**
     * Items that are neither MediaModelBO nor DocumentModelBO get -1, which onCreateViewHolder
     * handles as a document because it only tests for MEDIA.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = currentList[position]) {
            is MediaModelBO -> FileAdapterViewType.MEDIA.type
            is DocumentModelBO -> FileAdapterViewType.DOCUMENT.type
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below depend on getItemViewType having chosen a holder that matches the item's
        // class.
        val item = getItem(position)
        when (holder) {
            is MediaViewHolder -> {
                holder.bind(item as MediaModelBO)
                println("$TAG position : $position itemSelected : ${item.isSelected} ")
            }

            is DocumentViewHolder -> holder.bind(item as DocumentModelBO)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FileAdapterViewType.MEDIA.type) {
            val binding = ItemMediaFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediaViewHolder(binding)
        } else {
            val binding =
                ItemDocumentFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DocumentViewHolder(binding)
        }
    }

    inner class MediaViewHolder(val binding: ItemMediaFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(file: MediaModelBO) {
            with(binding.cleanerMediaView) {

                // Videos open through openFile and photos open the in-app preview; other media
                // types get no click callback from this bind.
                when (file.getFileType()) {
                    MediaModelBO.ExtType.VIDEO -> {
                        loadVideoCustomSize(file.path)
                        clickCallback { onOpenClick(this, file) }
                    }

                    MediaModelBO.ExtType.PHOTO -> {
                        loadImageCustomSize(file.path)
                        clickCallback { onPreviewClick(this@CompressBaseFileAdapter, file) }
                    }

                    else -> {
                        loadImage(file.path)
                    }
                }

                setSizeText(file.size.bytesToHuman())
                setItemChecked(file.isSelected)
                // Ticking the box writes the new state to the model and reports the selection; the
                // row itself is not re-notified.
                checkedCallback { onCheckedChanged(file, this@CompressBaseFileAdapter, it) }
            }
        }

        /**
         * Called by the preview with the positions whose selection it changed; each of those rows
         * is redrawn before the new selection is reported.
         */
        private fun onItemsChanged(adapter: CompressBaseFileAdapter, items: List<Int>) {
            items.forEach {
                adapter.notifyItemChanged(it)
            }

            adapter.listChangedCallback?.invoke(
                adapter.selectedItems,
                adapterPosition
            )
        }

        fun onPreviewClick(adapter: CompressBaseFileAdapter, bo: MediaModelBO) {
            // The preview gets the adapter's whole current list and the tapped item, and hands
            // changed positions back to onItemsChanged.
            adapter.fragmentManager?.let { manager ->
                CleanerFullScreenPreviewFragment(
                    adapter.currentList as List<MediaModelBO>, bo
                ) {
                    this.onItemsChanged(adapter, it)
                }.show(manager, null)
            }
        }

        private fun onOpenClick(mediaView: CleanerMediaView, bo: MediaModelBO) {
            mediaView.context.openFile(bo.path)
        }

        private fun onCheckedChanged(
            bo: MediaModelBO,
            adapter: CompressBaseFileAdapter,
            checked: Boolean
        ) {
            // Mutates the model in place, so selectedItems sees the change right away.
            bo.isSelected = checked
            println("$TAG position : ${position} itemSelected : ${adapter.currentList[position].isSelected} ")
            adapter.listChangedCallback?.invoke(
                adapter.selectedItems,
                adapterPosition
            )
        }
    }

    inner class DocumentViewHolder(val binding: ItemDocumentFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(file: DocumentModelBO) {
            with(binding.cleanerDocumentView) {
                setDisplayNameText(file.name)
                setSizeText(file.size.bytesToHuman())
                setDateText(file.date)

                setItemChecked(file.isSelected)
                checkedCallback {
                    onCheckedChanged(file, this@CompressBaseFileAdapter, it)
                }
                clickCallback { onItemClick(file, this, this@CompressBaseFileAdapter) }

                // Chooses the thumbnail by file type; unknown types fall back to the document
                // look.
                when (file.getFileType()) {
                    DocumentModelBO.ExtType.PHOTO -> loadImage(file.path)
                    DocumentModelBO.ExtType.VIDEO -> loadVideo(file.path)
                    DocumentModelBO.ExtType.DOCUMENT -> loadDocument(file)
                    DocumentModelBO.ExtType.SOUND -> loadSound(file)
                    DocumentModelBO.ExtType.APK -> loadApk(file)
                    else -> loadDocument(file)
                }
            }
        }

        private fun onItemClick(
            bo: DocumentModelBO,
            view: CleanerDocumentView,
            adapter: CompressBaseFileAdapter
        ) {
            // The test is case-sensitive and needs no dot: "app.apk" toggles selection, while
            // "App.APK" is opened with openFile.
            if (bo.name.endsWith("apk")) {
                bo.isSelected = !bo.isSelected
                view.setItemChecked(bo.isSelected)

                adapter.listChangedCallback?.invoke(
                    adapter.selectedItems,
                    adapterPosition
                )
            } else {
                view.context.openFile(bo.path)
            }
        }

        private fun onCheckedChanged(
            bo: DocumentModelBO,
            adapter: CompressBaseFileAdapter,
            checked: Boolean
        ) {
            bo.isSelected = checked
            adapter.listChangedCallback?.invoke(
                adapter.selectedItems,
                adapterPosition
            )
        }
    }

    override fun submitList(list: List<BaseFileModel>?) {
        // AsyncListDiffer ignores a resubmission of the very list it already holds, so copying
        // makes every call run a diff; null is passed through and clears the list.
        super.submitList(list?.let {
            ArrayList(list)
        })
    }

    override fun submitList(list: List<BaseFileModel>?, commitCallback: Runnable?) {
        super.submitList(list?.let {
            ArrayList(list)
        }, commitCallback)
    }

    /**
     * Each call flips the flag: the first call selects every item and the second deselects them
     * all.
     */
    fun selectAll() {
        isAllSelected = !isAllSelected
        currentList.forEach {
            it.isSelected = isAllSelected
        }
        // Every row is rebound because all flags may have changed; -1 is reported since no single
        // row triggered it.
        notifyDataSetChanged()
        listChangedCallback?.invoke(selectedItems, -1)
    }

    fun deleteSelectedItemsChunk(list: List<BaseFileModel>) {
        // Removes by equality; items in list that are not in currentList are ignored.
        val newList = currentList - list.toSet()
        submitList(newList)
    }
    fun deleteSelectedItems(commitCallback: Runnable? = null) {
        // commitCallback runs once the shortened list has been committed.
        val list = currentList - selectedItems.toSet()
        submitList(list, commitCallback)
    }
}
