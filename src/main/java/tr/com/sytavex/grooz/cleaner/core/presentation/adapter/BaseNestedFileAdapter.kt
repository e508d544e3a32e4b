/*
 * Shows files grouped into rows: the outer ListAdapter holds one list of BaseFileModel per row,
 * and each row's ParentViewHolder builds a fresh InnerRecAdapter that lays the row out
 * horizontally as media or document cells. Selection lives in each model's mutable isSelected
 * flag, and selected media are also kept in collectedDelete so setPaginatedData can reapply them
 * to incoming models. Check boxes, the full-screen preview, the row's select-line control and
 * selectAll all change these flags and then pass the selected items to listChangedCallback. The
 * delete methods filter items out of each row and drop rows that end up empty.
 */
package tr.com.sytavex.grooz.cleaner.core.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.openFile
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerDocumentView
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.CleanerMediaView
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.SpacesItemDecoration
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerNestedFileDocumentChildBinding
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerNestedFileMediaChildBinding
import tr.com.sytavex.grooz.cleaner.databinding.ItemCleanerNestedFileParentBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.list

/**
 * context supplies the label text appended to each row's item count; listChangedCallback is
 * invoked after every selection change with the items selected at that moment.
 */
class BaseNestedFileAdapter(
    var listChangedCallback: ((List<BaseFileModel>) -> Unit)? = null,
    var context: Context
) : ListAdapter<List<BaseFileModel>, BaseNestedFileAdapter.ParentViewHolder>(FileCallback) {

    /**
     * Photo clicks open the preview only while this is set; with null, openPreview does nothing.
     */
    var fragmentManager: FragmentManager? = null
    var isDataInitialized: Boolean = false
    private val pageSize = 30
    private var isLoading: Boolean = false
    private var currentPage = 1
    private var dataBuffer: MutableList<List<BaseFileModel>> = mutableListOf()
    /**
     * Flipped on every selectAll call, so it tracks taps on select-all rather than being derived
     * from the models' flags.
     */
    var isAllSelected = false

    /**
     * A row's identity is its ordered sequence of paths, and its content also compares sizes; rows
     * of different length never match, so DiffUtil reports a row that gained or lost a file as
     * removed and inserted.
     */
    object FileCallback : DiffUtil.ItemCallback<List<BaseFileModel>>() {
        override fun areItemsTheSame(
            oldItem: List<BaseFileModel>,
            newItem: List<BaseFileModel>
        ): Boolean = if (oldItem.size == newItem.size) {
            // zip pairs models by position, so the same files in a different order count as a
            // different row.
            oldItem.zip(newItem).all { (oldModel, newModel) ->
                oldModel.path == newModel.path
            }
        } else {
            false
        }

        override fun areContentsTheSame(
            oldItem: List<BaseFileModel>,
            newItem: List<BaseFileModel>
        ): Boolean = if (oldItem.size == newItem.size) {
            oldItem.zip(newItem).all { (oldModel, newModel) ->
                oldModel.path == newModel.path && oldModel.size == newModel.size
            }
        } else {
            false
        }
    }

    /**
     * Holds media only; document selection lives solely in the isSelected flag, so
     * setPaginatedData cannot restore it.
     */
    private val collectedDelete = mutableListOf<MediaModelBO>()

    /**
     * The outer list is copied into a new ArrayList, while the row lists and models inside it stay
     * shared, so flag changes on models remain visible through currentList.
     */
    override fun submitList(list: List<List<BaseFileModel>>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun submitList(list: List<List<BaseFileModel>>?, commitCallback: Runnable?) {
        super.submitList(list?.let { ArrayList(it) }, commitCallback)
    }

    class InnerItemCallback : DiffUtil.ItemCallback<BaseFileModel>() {
        override fun areItemsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean =
            oldItem.hashCode() == newItem.hashCode()

        override fun areContentsTheSame(oldItem: BaseFileModel, newItem: BaseFileModel): Boolean =
            oldItem.path == newItem.path
    }

    inner class InnerRecAdapter :
        ListAdapter<BaseFileModel, RecyclerView.ViewHolder>(InnerItemCallback()) {

        /**
         * MediaModelBO gets a media cell and every other BaseFileModel gets a document cell;
         * onCreateViewHolder decodes the same two ints.
         */
        override fun getItemViewType(position: Int): Int =
            if (currentList[position] is MediaModelBO) ViewType.MEDIA.type else ViewType.DOCUMENT.type

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A new horizontal LinearLayoutManager is created on every bind, and it is applied
            // only when the child view contains a view with id recycler; otherwise findViewById
            // yields null and the apply block is skipped.
            val layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false).apply {
                    initialPrefetchItemCount = 15
                }
            holder.itemView.findViewById<RecyclerView>(R.id.recycler)?.apply {
                this.layoutManager = layoutManager
            }

            // The casts hold because getItemViewType picked the holder type with the same
            // MediaModelBO check.
            when (holder) {
                is InnerMediaViewHolder -> (getItem(position) as MediaModelBO?)?.let {
                    holder.bind(it)
                }

                is InnerDocumentViewHolder -> (getItem(position) as DocumentModelBO?)?.let {
                    holder.bind(it)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == ViewType.MEDIA.type) {
                InnerMediaViewHolder(
                    ItemCleanerNestedFileMediaChildBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            } else {
                InnerDocumentViewHolder(
                    ItemCleanerNestedFileDocumentChildBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                )
            }

        inner class InnerMediaViewHolder(
            val binding: ItemCleanerNestedFileMediaChildBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Photos open the in-app preview, videos open externally, and every other media type
             * only gets loadImage with no click callback set here.
             */
            fun bind(file: MediaModelBO) = with(binding.mediaView) {
                this.setImageViewSize()
                val adapter = this@BaseNestedFileAdapter
                setSizeText(file.size.bytesToHuman())
                setItemChecked(file.isSelected)
                // Checking is routed to the media overload of onCheckedChange on the outer
                // adapter, which updates collectedDelete as well as the flag.
                checkedCallback {
                    onCheckedChange(
                        adapter = adapter,
                        file = file,
                        isChecked = it,
                    )
                }
                when (file.getFileType()) {
                    MediaModelBO.ExtType.PHOTO -> {
                        loadImageCustomSize(file.path)
                        clickCallback {
                            // The inner adapter is passed along so changes made in the preview can
                            // refresh cells of this row.
                            openPreview(adapter, this@InnerRecAdapter, file)
                        }
                    }

                    MediaModelBO.ExtType.VIDEO -> {
                        loadVideoCustomSize(file.path)
                        clickCallback { openFile(this, file) }
                    }

                    else -> loadImage(file.path)
                }
            }

            private fun openFile(view: CleanerMediaView, file: MediaModelBO) {
                view.context.openFile(file.path)
            }

        }

        /**
         * The whole row is cast to List<MediaModelBO> and handed to the preview together with the
         * tapped file and a callback that receives indices of changed items.
         */
        fun openPreview(
            adapter: BaseNestedFileAdapter,
            innerAdapter: InnerRecAdapter,
            file: MediaModelBO
        ) {
            adapter.fragmentManager?.let { fm ->
                CleanerFullScreenPreviewFragment(
                    innerAdapter.currentList as List<MediaModelBO>,
                    file,
                    {
                        // The indices are positions in this row's currentList, which
                        // onSelectionChanged reads back.
                        onSelectionChanged(
                            adapter = adapter,
                            innerAdapter = innerAdapter,
                            selectedItems = it
                        )
                    },
                ).show(fm, null)
            }
        }

        inner class InnerDocumentViewHolder(
            val binding: ItemCleanerNestedFileDocumentChildBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            /**
             * Unknown document types fall back to loadDocument, and a click always opens the file
             * by path.
             */
            fun bind(file: DocumentModelBO) = with(binding.cleanerDocumentView) {
                val adapter = this@BaseNestedFileAdapter
                setDisplayNameText(file.name)
                setSizeText(file.size.bytesToHuman())
                setDateText(file.date)
                setItemChecked(file.isSelected)
                // The DocumentModelBO type of file selects the document overload, which changes
                // only the flag and leaves collectedDelete alone.
                checkedCallback { onCheckedChange(file, adapter, it) }
                clickCallback { openFile(this, file) }
                when (file.getFileType()) {
                    DocumentModelBO.ExtType.PHOTO -> loadImage(file.path)
                    DocumentModelBO.ExtType.VIDEO -> loadVideo(file.path)
                    DocumentModelBO.ExtType.DOCUMENT -> loadDocument(file)
                    DocumentModelBO.ExtType.SOUND -> loadSound(file)
                    DocumentModelBO.ExtType.APK -> loadApk(file)
                    else -> loadDocument(file)
                }
            }

            private fun openFile(view: CleanerDocumentView, file: DocumentModelBO) {
                view.context.openFile(file.path)
            }
        }
    }

    inner class ParentViewHolder(val binding: ItemCleanerNestedFileParentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and added only while the recycler has no decoration, so
         * rebinding a recycled holder does not stack spacing.
         */
        private val itemDecoration = SpacesItemDecoration(12)

        fun bind(list: List<BaseFileModel>, position: Int) {
            // Each bind builds a new inner adapter and submits the row list as is, so cells always
            // reflect the models' current flags.
            val innerAdapter = InnerRecAdapter()

            binding.recycler.setItemViewCacheSize(20)
            binding.recycler.setHasFixedSize(false)
            binding.recycler.itemAnimator?.changeDuration = 0
            binding.recycler.adapter = innerAdapter
            // For example, a row of 3 items with label text L shows "3 L".
            binding.txtPhotoCount.text = setPhotoCountText(
                size = list.size,
                text = context.getString(R.string.base_file_item)
            ).toString()
            if (binding.recycler.itemDecorationCount == 0) {
                binding.recycler.addItemDecoration(itemDecoration)
            }
            innerAdapter.submitList(list)
            // bindingAdapterPosition is read when the click happens, so the notify targets the
            // row's current slot rather than the slot it was bound at.
            binding.txtSelectLine.setOnClickListener { selectLine(list, bindingAdapterPosition) }
        }

        // Toggles every item of the line except the first one, then reports the current selection.
        private fun selectLine(list: List<BaseFileModel>, index: Int) {
            // Precondition: the row is non-empty, since first() throws on an empty list. Example:
            // [A selected, B, C selected] clears A, finds B unselected, and then selects B and C;
            // [A, B selected, C selected] clears B and C.
            val firstElementIsChecked = list.first().isSelected
            if (firstElementIsChecked) {
                list.first().isSelected = false
            }

            // For a one-item row the sublist is empty, all returns true, and the loop below
            // changes nothing, so only the first item is cleared.
            val allSelected = list.subList(1, list.size).all { it.isSelected }
            list.forEachIndexed { position, file ->
                if (position != 0) {
                    file.isSelected = !allSelected
                    // This is called once per non-first item, all for the same row; each call
                    // makes the row rebind with a new inner adapter.
                    this@BaseNestedFileAdapter.notifyItemChanged(index)
                }
            }
            // collectedDelete follows the line's new state, as it follows the check boxes.
            list.filterIsInstance<MediaModelBO>().forEach { media ->
                collectedDelete.remove(media)
                if (media.isSelected) collectedDelete.add(media)
            }

            // Every item in collectedDelete is forced selected by path, and media no longer in
            // currentList are appended, so the callback also reports media selected in earlier
            // data.
            val currentList = this@BaseNestedFileAdapter.currentList.flatten().toMutableList()
            collectedDelete.forEach { media ->
                val item = currentList.find { it.path == media.path }
                if (item != null) {
                    item.isSelected = true
                } else {
                    currentList.add(media)
                }
            }
            listChangedCallback?.invoke(
                currentList.filter { file -> file.isSelected },
            )
        }

    }

    /**
     * Only media that are currently selected are collected. The callback receives every selected
     * item of currentList, documents included.
     */
    fun toggleAndUpdateCollectedDelete(toggle: Boolean) {
        // Rebuilt from the flags each time; with toggle false it is left empty while the flags are
        // untouched, so the callback still reports whatever flags are set.
        collectedDelete.clear()
        if (toggle) {
            currentList.flatten().filterIsInstance<MediaModelBO>().forEach { file ->
                if (file.isSelected) collectedDelete.add(file)
            }
        }
        listChangedCallback?.invoke(currentList.flatten().filter { it.isSelected })
    }

    override fun onBindViewHolder(holder: ParentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Inflating against parent without attaching keeps the row's layout params taken from the
     * outer RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder =
        ParentViewHolder(
            ItemCleanerNestedFileParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    /**
     * Models are changed in place: each incoming model's flag becomes whether its path is in
     * collectedDelete, so documents always arrive unselected. For example, an incoming A whose
     * path matches a collected item comes out selected, and an incoming B that matches none comes
     * out unselected.
     */
    fun setPaginatedData(data: List<List<BaseFileModel>>) {
        val newList = data.map { list ->
            list.map { media ->
                media.apply {
                    isSelected = collectedDelete.any {
                        it.path == media.path
                    }
                }
            }
        }
        submitList(newList)
    }

    fun getSelectedItems(): List<BaseFileModel> = currentList.flatten().filter { it.isSelected }

    fun deleteSelectedItems() {
        // Rows are matched with the models' equals; for example, [[A, B], [C]] with B and C
        // selected becomes [[A]].
        val selectedItems = getSelectedItems()
        val newList = currentList.map { list ->
            list.filter { !selectedItems.contains(it) }
        }.filter { it.isNotEmpty() }
        submitList(newList)
    }

    fun deleteSelectedItemsChunk(list: List<BaseFileModel>) {
        // The same filtering as deleteSelectedItems, but driven by the given list instead of the
        // flags; collectedDelete is not changed.
        val newList = currentList.map { files ->
            files.filter { file ->
                !list.contains(file)
            }
        }.filter { it.isNotEmpty() }
        submitList(newList)
    }

    fun loadMoreItems() {
        // Runs only while the imported list holds more than pageSize * currentPage entries and no
        // load is in progress.
        if (list.size > pageSize * currentPage && !isLoading) {
            if (dataBuffer.isNotEmpty()) {
                isLoading = true

                // Example: currentPage 2 with 45 buffered rows gives the slice 30 until 45,
                // appends 15 rows and moves to page 3; startIndex must not exceed dataBuffer.size,
                // or subList throws.
                val startIndex = (currentPage - 1) * pageSize
                val endIndex = min(currentPage * pageSize, dataBuffer.size)

                val newData = dataBuffer.subList(startIndex, endIndex)

                currentPage++
                isLoading = false
                submitList(currentList.toMutableList().apply { addAll(newData) })
            }
        }
    }

    /**
     * Example: size 12 with text T builds "12 T".
     */
    fun setPhotoCountText(size: Int, text: String): StringBuilder = StringBuilder().apply {
        append(size)
        append(" ")
        append(text)
    }

    /**
     * Every row must be non-empty because of first(); in each row the first item is cleared and
     * every other item takes the new isAllSelected value. notifyDataSetChanged rebinds every row
     * with the updated flags, and collectedDelete is then rebuilt from those flags.
     */
    fun selectAll() {
        isAllSelected = !isAllSelected
        currentList.forEach { list ->
            if (list.first().isSelected) {
                list.first().isSelected = false
            }
            list.forEachIndexed { index, file ->
                if (index != 0) {
                    file.isSelected = isAllSelected
                }
            }
        }
        notifyDataSetChanged()
        toggleAndUpdateCollectedDelete(isAllSelected)
    }

    companion object {
        /**
         * Example: checking media M adds it to collectedDelete and sets its flag; any collected
         * media whose path is missing from currentList is appended before the selected items are
         * passed to the callback.
         */
        fun onCheckedChange(
            adapter: BaseNestedFileAdapter,
            file: MediaModelBO,
            isChecked: Boolean,
        ) = with(adapter) {
            if (isChecked) collectedDelete.add(file) else collectedDelete.remove(file)
            file.isSelected = isChecked
            val currentSelected = adapter.currentList.flatten().toMutableList()
            collectedDelete.forEach { media ->
                val existingItem = currentSelected.find { it.path == media.path }
                if (existingItem != null) existingItem.isSelected = true
                else currentSelected.add(media)
            }
            listChangedCallback?.invoke(currentSelected.filter { it.isSelected })

        }

        fun onSelectionChanged(
            adapter: BaseNestedFileAdapter,
            innerAdapter: InnerRecAdapter,
            selectedItems: List<Int>,
        ) {
            // Only the changed cells rebind. Every index must lie inside the row's currentList,
            // since the lookup below throws otherwise.
            selectedItems.forEach { index -> innerAdapter.notifyItemChanged(index) }
            // collectedDelete follows the preview's ticks, as it follows the list's check boxes.
            selectedItems.mapNotNull { innerAdapter.currentList[it] as? MediaModelBO }.forEach { media ->
                if (media.isSelected) adapter.collectedDelete.add(media) else adapter.collectedDelete.remove(media)
            }
            // This merges the same way as onCheckedChange, so selections made in the preview and
            // those made in the list reach the callback together.
            val currentSelected = adapter.currentList.flatten().toMutableList()
            adapter.collectedDelete.forEach { media ->
                val existingItem = currentSelected.find { it.path == media.path }
                if (existingItem != null) {
                    existingItem.isSelected = true
                } else {
                    currentSelected.add(media)
                }
            }
            adapter.listChangedCallback?.invoke(currentSelected.filter { it.isSelected })
        }

        /**
         * Only items still present in currentList can be reported, because documents are never
         * collected.
         */
        fun onCheckedChange(
            file: DocumentModelBO,
            adapter: BaseNestedFileAdapter,
            isChecked: Boolean,
        ) {
            file.isSelected = isChecked
            adapter.listChangedCallback?.invoke(adapter.currentList.flatten()
                .filter { it.isSelected })
        }
    }

    /**
     * The ints match getItemViewType; onCreateViewHolder makes a document holder for any value
     * other than 0.
     */
    enum class ViewType(val type: Int) {
        MEDIA(0), DOCUMENT(1)
    }
}
