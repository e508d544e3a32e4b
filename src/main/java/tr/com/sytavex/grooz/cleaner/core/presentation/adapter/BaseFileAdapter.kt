/*
 * Shows a mixed list of media and document items in a RecyclerView, picking one of two view
 * holders from each item's runtime class. Selection is kept in each item's own isSelected flag.
 * Every path that changes it (select all, checkbox, APK tap, full-screen preview) reports the
 * selected items through listChangedCallback. Removal only submits a shorter list, which
 * ListAdapter diffs with FileCallback. fragmentManager must be set before a photo tap can open the
 * preview.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.common.extension.bytesToHumanWithSpace
import tr.com.sytavex.common.extension.openFile
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.databinding.ItemDocumentFileBinding
import tr.com.sytavex.grooz.cleaner.databinding.ItemMediaFileBinding

class BaseFileAdapter(
    var listChangedCallback: ((List<BaseFileModel>) -> Unit)? = null,
) : ListAdapter<BaseFileModel, RecyclerView.ViewHolder>(FileCallback()) {

    private val TAG = "BaseFileAdapter"

    /**
     * Flipped by selectAll; setIsAllSelectedDefault sets it without touching any item.
     */
    var isAllSelected = false

    /**
     * While null, tapping a photo does nothing.
     */
    var fragmentManager: FragmentManager? = null

    fun selectAll() {
        // Flips instead of setting, so a first call selects every item and a second clears them
        // all, whatever single checkboxes were changed in between.
        isAllSelected = !isAllSelected

        currentList.forEach {
                it.isSelected = isAllSelected

        }
        // Items are changed in place, so the list itself is unchanged and nothing would be diffed;
        // a full rebind is what refreshes the checkboxes.
        notifyDataSetChanged()
        listChangedCallback?.invoke(currentList.filter { it.isSelected })
    }

    fun getSelectedItems(): List<BaseFileModel> {
        return currentList.filter { it.isSelected }
    }


    fun deleteSelectedItems(runnable: Runnable? = null) {
        // Subtracts by equality, so with items [a, b, c] and only b selected the new list is [a,
        // c]; runnable runs once that list is committed.
        submitList(getSelectedItems().let { currentList - it.toSet() }, runnable)
    }

    /**
     * Removes the given items whatever their selection flag, for callers working in batches.
     */
    fun deleteSelectedItemsChunk(list: List<BaseFileModel>) {
        submitList(currentList - list.toSet())
    }

    override fun getItemViewType(position: Int): Int {
        // Any class other than the two BO types yields -1, which onCreateViewHolder inflates as a
        // document.
        return when (currentList[position]) {
            is MediaModelBO -> {
                FileAdapterViewType.MEDIA.type
            }
            is DocumentModelBO -> {
                FileAdapterViewType.DOCUMENT.type
            }
            else -> {
                -1
            }

        }
    }

    // view holders
    inner class MediaViewHolder(val binding: ItemMediaFileBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: MediaModelBO) {
            binding.cleanerMediaView.also { view ->
                when (file.getFileType()) {
                    MediaModelBO.ExtType.PHOTO -> view.apply {
                        loadImageCustomSize(file.path)
                        // open the full screen preview; changed positions are refreshed afterwards
                        clickCallback {
                            fragmentManager?.let { fragmentManager ->
                                CleanerFullScreenPreviewFragment(currentList as List<MediaModelBO>, file , {
                                    it.forEach {
                                        notifyItemChanged(it)
                                    }
                                    listChangedCallback?.invoke(currentList.filter { it.isSelected })
                                }
                                ).show(
                                    fragmentManager,
                                    null,
                                )
                            }
                        }
                    }

                    MediaModelBO.ExtType.VIDEO -> view.apply {
                        loadVideoCustomSize(file.path)
                        clickCallback {
                            // Videos are handed to openFile instead of the in-app preview.
                            context.openFile(file.path)
                        }
                    }
                    else -> view.loadImageCustomSize(file.path)
                }
                view.setSizeText(file.size.bytesToHumanWithSpace())

                view.setItemChecked(file.isSelected)
                // The choice is written to the bound item, so it survives recycling and is read
                // back by setItemChecked on the next bind.
                view.checkedCallback { selected ->
                    file.isSelected = selected
                    System.out.println(TAG + " position : " + position + " itemSelected : " + currentList[position].isSelected + " ")
                    listChangedCallback?.invoke(currentList.filter { it.isSelected })
                }

            }
        }
    }

    inner class DocumentViewHolder(val binding: ItemDocumentFileBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: DocumentModelBO) {
            binding.cleanerDocumentView.also { view ->
                view.setDisplayNameText(file.name)
                view.setSizeText(file.size.bytesToHumanWithSpace())
                view.setDateText(file.date)
                view.setItemChecked(file.isSelected)
                // Same selection update as the media holder, routed through the companion helper.
                view.checkedCallback { selected -> onSelectionChanged(file, this@BaseFileAdapter, selected) }
                view.clickCallback { onDocumentItemClick(file, view) }
                // Unlisted types fall back to document rendering.
                when (file.getFileType()) {
                    DocumentModelBO.ExtType.PHOTO -> view.apply {
                        view.loadImage(file.path)
                    }
                    DocumentModelBO.ExtType.VIDEO -> view.apply {
                        view.loadVideo(file.path)
                    }
                    DocumentModelBO.ExtType.DOCUMENT -> view.apply {
                        view.loadDocument(file)
                    }
                    DocumentModelBO.ExtType.SOUND -> view.apply {
                        view.loadSound(file)
                    }
                    DocumentModelBO.ExtType.APK -> view.apply {
                        view.loadApk(file)
                    }
                    else -> view.apply {
                        view.loadDocument(file)
                    }
                }
            }
        }

    }

    fun onDocumentItemClick(file: DocumentModelBO, view: CleanerDocumentView) {
        // APK files are toggled for selection on tap instead of being
        // opened.
        if (file.getExt() == "apk") {
            // Only the checkbox is updated here; the item is not rebound.
            file.isSelected = !file.isSelected
            view.setItemChecked(file.isSelected)
            listChangedCallback?.invoke(currentList.filter { it.isSelected })
        }else{
            view.context.openFile(file.path)
        }
    }

    // override methods
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only MEDIA gets the media layout; every other view type, -1 included, gets the document
        // layout.
        return if (viewType == FileAdapterViewType.MEDIA.type) {
            ItemMediaFileBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                MediaViewHolder(binding)
            }

        } else {
            ItemDocumentFileBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                DocumentViewHolder(binding)

            }

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts rely on getItemViewType having mapped each class to the matching holder.
        when (holder) {
            is MediaViewHolder -> {
                holder.bind(item as MediaModelBO)
                System.out.println(TAG + " position : " + position + " itemSelected : " + item.isSelected + " ")
            }
            is DocumentViewHolder -> {
                holder.bind(item as DocumentModelBO)
            }
        }
    }

    override fun submitList(list: List<BaseFileModel>?, runnable: Runnable?) {
        // AsyncListDiffer ignores a list that is the same instance as the current one, so a fresh
        // ArrayList makes every submit run a diff; a null list clears the adapter.
        super.submitList(list?.let { ArrayList(it) }, runnable)
    }

    fun setIsAllSelectedDefault(value: Boolean) {
        this.isAllSelected = value
    }

    /**
     * Same copy for the overload without a commit callback.
     */
    override fun submitList(list: List<BaseFileModel>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    companion object {
        /**
         * Sets the item's flag, then reports the adapter's selected items through its
         * listChangedCallback.
         */
        fun onSelectionChanged(file: DocumentModelBO, adapter: BaseFileAdapter, selected: Boolean) {
            file.isSelected = selected
            adapter.listChangedCallback?.invoke(adapter.currentList.filter { it.isSelected })
        }
    }
}
