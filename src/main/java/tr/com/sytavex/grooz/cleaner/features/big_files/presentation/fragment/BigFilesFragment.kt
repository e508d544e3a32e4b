/*
 * Shows the results of a large-file scan in a grid, and lets the user narrow them by minimum size
 * and file type, reorder them, select some and delete them. Scan results come from the
 * activity-scoped BigFilesViewModel as ScanState values and pass through bigFilesCollector, which
 * fills the adapter and recomputes the running file count and byte total. Each chip tap opens the
 * shared SelectablePopupDialogFragment. The chosen value updates the view model's filter,
 * reapplies the current sort and collects the scan again. Deletion goes from CleanerCleanDialog to
 * the view model, whose deleteState reports back so the fragment can start a system confirmation
 * or drop the deleted items and subtract them from the totals.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ExtFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentBigFilesBinding
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.utils.Dataset
import tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel.BigFilesViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum

@AndroidEntryPoint
class BigFilesFragment : Hilt_BigFilesFragment() {

    private val TAG = "BigFilesFragment : "

    /**
     * Inflated once in onAttach rather than in onCreateView, so a recreated view gets the same
     * hierarchy back; setupComponents guards against wiring it twice.
     */
    private lateinit var binding: FragmentBigFilesBinding
    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so the filter, the sort
     * and the scan state outlive this fragment's view.
     */
    private lateinit var viewModel: BigFilesViewModel
    private lateinit var cleanerDialog: CleanerCleanDialog

    /**
     * Every selection change in the adapter arrives here with the currently selected items, and
     * that list drives the delete button.
     */
    private val adapter: BaseFileAdapter = BaseFileAdapter {
        onSelectionChanged(it)
    }

    /**
     * Created in onCreateView after setupComponents; the chip listeners only reach it when tapped,
     * and all three chip dialogs reuse this one instance.
     */
    lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    // Flag for video compression
    private var isVideoCompress: Boolean = false

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    /**
     * Byte sum of the last scanned list minus anything deleted since; it goes to the clean dialog
     * together with totalCount.
     */
    private var totalSize: Long = 0
    private var totalCount = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        binding = FragmentBigFilesBinding.inflate(LayoutInflater.from(requireContext()))
        viewModel = ViewModelProvider(requireActivity())[BigFilesViewModel::class.java]
        cleanerDialog = CleanerCleanDialog()
    }

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The first scan collection starts before the views are wired, but each result is applied
        // through lifecycleScope.launch on the main thread, which only runs after onCreateView has
        // returned with the adapter attached.
        setupObservers()
        setupComponents()
        updateUI()
        // Set progress text and title text for toolbar

        with(binding) {
            progress.txtProgress.text = getString(R.string.files_continue_to_be_scanned)
            newToolbar.setTitleText(getString(R.string.big_files))
            selectablePopupDialogFragment = SelectablePopupDialogFragment()
        }
        // Track analytics
        Analytics.instance().cleanerModuleBigFiles(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Cleaner Large Files Screen")
    }

    private fun disableProgress() {
        // Only touches the dialog while it is added, so sort callbacks and scan results that fire
        // with no dialog open do nothing here.
        if (selectablePopupDialogFragment.isAdded) selectablePopupDialogFragment.disableProgress()
    }

    private fun scrollListToTop() {
        binding.recycler.scrollToPosition(0)
    }

    private fun setupChangeChipSortName(name: String) {
        binding.chipSort.text = name
    }

    private fun setupObservers() = with(viewModel) {
        println(TAG + " setupObservers")
        // collect data from viewModel
        println(TAG + " launchIO")
        // This first collection runs on Dispatchers.IO; bigFilesCollector moves each state back to
        // the main thread before it touches views.
        lifecycleScope.launch(Dispatchers.IO) {
            getBigFiles().collect(bigFilesCollector)
        }

        // Collect delete state
        deleteState.observe(viewLifecycleOwner) { onDeleteStateChanged(it) }

    }

    // Handles delete state changes
    private fun onDeleteStateChanged(state: DeleteState<BaseFileModel>) {
        when (state) {
            is DeleteState.IntentSender -> {
                // The system must confirm this deletion first; its answer comes back through
                // intentSenderLauncher.
                intentSenderLauncher.launch(state.intentSender)
            }
            is DeleteState.Success -> {
                analyticsFacade.trackEvent(AnalyticsEvent.FilesDeletedOrOptimized("Large Files"))

                // Only premium users go straight to the result screen here; for everyone else the
                // dialog stays open, while the list is still pruned below.
                if (premiumManager.premium) {
                    cleanerDialog.dismiss()
                    cleanerDialog.goToResultAct()

                }
                // Removes exactly the items reported as deleted and subtracts them from totalSize
                // and totalCount.
                updateListForChunk(state.list)
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // From API 29 on, and only after the user confirms, the selection is pruned here. Below
            // it, pruning happens through DeleteState.Success.
            if (it.resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lifecycleScope.launch { updateList() }
            }
        }

    private fun setupComponents() = with(binding) {
        newToolbar.setOnBackClickListener { onBackClicked() }
        newToolbar.setOnEndIconClickListener { onSelectAllClicked() }

        /** For recycler view */
        recycler.adapter = adapter
        // Because the binding outlives the view, a second onCreateView reaches the same
        // RecyclerView; this check stops a second decoration being stacked on it.
        if (recycler.itemDecorationCount == 0) {
            recycler.addItemDecoration(GridSpacingItemDecoration(3, 20, false))
        }

        /** For filter */
        chipSize.setOnClickListener { onSizeClicked(it) }
        chipExt.setOnClickListener { onFileTypeClicked(it) }
        chipSort.setOnClickListener { onSortClicked(it) }

        /** For delete button */
        btDelete.setOnClickListener { onDeleteClicked(it) }
    }

    private fun onBackClicked() {
        goBack()
    }

    private fun onSelectAllClicked() {
        // lifecycleScope starts this block at once when called on the main thread, so the icon
        // check on the next line sees selectAll's effect up to its first suspension point.
        lifecycleScope.launch { adapter.selectAll() }
        binding.newToolbar.setEndIcon(if (adapter.isAllSelected) R.drawable.ic_unselect_all else R.drawable.ic_select_all)
    }

    private fun onSizeClicked(view: View) {
        // The current minimum size is passed as the single preselected entry.
        selectablePopupDialogFragment.createSelectableDialog(
            false,
            requireContext().resources.getString(R.string.file_size),
            Dataset.getSizeListDisplayNames(requireContext()),
            listOf<String>(viewModel.getScanFilter().getSize())
        ).doneListener { onSizeFilterSelected(it) }.show(childFragmentManager, null)
    }

    private fun onSizeFilterSelected(selected: Sequence<String>) {
        // Only the first chosen entry counts; if Dataset cannot map the display name, the result
        // is null and the whole update is skipped.
        Dataset.getSizeFilterWithDisplayName(selected.first())?.let {
            Timber.tag("BigFile")
            Timber.d(it.toString())
            viewModel.setSizeFilter(it)
            // The chip text is read back from the view model, so it shows the stored filter rather
            // than the raw selection.
            binding.chipSize.text =
                requireContext().resources.getString(R.string.min_bigfiles) + viewModel.getScanFilter().getSize()
            // The current sort name is reapplied first: the re-scan under the new filter runs at
            // once on this thread, so a sort after it re-submitted the old list over its result.
            setupSelectedSortItem(viewModel.getScanFilter().getSort(requireContext()))
            // This collection runs on the main dispatcher, unlike the first one in setupObservers.
            lifecycleScope.launch {
                viewModel.getBigFiles().collect(bigFilesCollector)
            }
        }
    }

    private fun onFileTypeClicked(view: View) {
        selectablePopupDialogFragment.createSelectableDialog(
            false,
            getString(R.string.file_type),
            Dataset.getExtListDisplayNames(requireContext()),
            viewModel.getScanFilter().getExt(requireContext())
        ).doneListener { onExtFilterSelected(it) }.show(childFragmentManager, null)
    }

    private fun onExtFilterSelected(selected: Sequence<String>) {
        val filteredExtensions = Dataset.getExtListWithDisplayNames(requireContext(), selected)

        // isVideoCompress changes only when exactly one type is chosen and that type is VIDEOS
        // (true) or PHOTOS (false); any other choice leaves it unchanged.
        if (filteredExtensions.size == 1 && (ExtFilter.VIDEOS in filteredExtensions || ExtFilter.PHOTOS in filteredExtensions)) {
            if (ExtFilter.VIDEOS in filteredExtensions) isVideoCompress = true else if (ExtFilter.PHOTOS in filteredExtensions) isVideoCompress = false

        }

        viewModel.setExtFilter(filteredExtensions)

        // Strip the brackets of the list's text form
        binding.chipExt.text =
            viewModel.getScanFilter().getExt(requireContext()).toString().drop(1).dropLast(1)

        // Sorted before the re-scan, which runs at once on this thread (see onSizeFilterSelected).
        setupSelectedSortItem(viewModel.getScanFilter().getSort(requireContext()))
        lifecycleScope.launch {
            viewModel.getBigFiles().collect(bigFilesCollector)
        }

    }

    private fun onSortClicked(view: View) {

        // The choice comes back as display text and is matched in setupSelectedSortItem, so these
        // four strings must be the same ones tested there.
        val list = listOf(
            resources.getString(R.string.asc_by_date),
            resources.getString(R.string.desc_by_date),
            resources.getString(R.string.asc_by_size),
            resources.getString(R.string.desc_by_size)
        )

        // The stored sort name is preselected so the dialog opens on the active order.
        selectablePopupDialogFragment.createSelectableDialog(
            false,
            requireContext().resources.getString(R.string.file_sort),
            list,
            listOf(viewModel.getSortName())
        ).doneListener { onSortSelected(it) }.show(childFragmentManager, null)
    }

    private fun onSortSelected(selected: Sequence<String>) {

        // Only the first selected name is used.
        setupSelectedSortItem(selected.first())
    }

    private fun onDeleteClicked(view: View) {
        // The premium path deletes this snapshot, while the normal path deletes whatever list the
        // dialog hands back to onPositiveClicked.
        val selectedItems = adapter.getSelectedItems()

        selectedItems.forEach {
            println("getSelectedItems ${it.path}")
        }
        val moduleEnum = ResultModuleEnum.BIG_FILES
        // Both positive actions end in viewModel.deleteBaseFileList, and the outcome arrives
        // through deleteState in onDeleteStateChanged.
        cleanerDialog
            .withBaseFileModel(
                selectedItems,
                moduleEnum,
                moduleEnum.monetizationSize,
                totalCount,
                totalSize

        )
            .onPositiveClicked {
            deleteSelectedFiles(it)
        }

            .onPositiveClickedPremium {
                deleteSelectedFilesAfterDialog(selectedItems)
            }
            .show(childFragmentManager, "BigFiles")
    }

    private fun deleteSelectedFiles(list: List<BaseFileModel>) {
        lifecycleScope.launch {
            viewModel.deleteBaseFileList(list)
        }
    }

    private fun deleteSelectedFilesAfterDialog(list: List<BaseFileModel>) {

        lifecycleScope.launch {
            viewModel.deleteBaseFileList(list)
        }

    }

    /**
     * sortName is compared with the four localized labels, and a name that matches none changes
     * nothing. Each branch stores the name, updates the chip and sets the SortOrder. It then
     * submits a sorted copy of the current list, and because sortedBy returns a new list,
     * ListAdapter diffs it against the old one instead of ignoring it.
     */
    private fun setupSelectedSortItem(sortName: String) {
        when {

            sortName == resources.getString(R.string.asc_by_date) -> {

                viewModel.sortOrderSwitch(resources.getString(R.string.asc_by_date))
                setupChangeChipSortName(
                    resources.getString(R.string.asc_by_date)
                )
                viewModel.switchSortOrder(SortOrder.ASC_BY_DATE)
                // The date branches cast each item to DocumentModelBO, which holds as long as the
                // list came from the ScanState<DocumentModelBO> flow.
                adapter.submitList(adapter.currentList.sortedBy { (it as DocumentModelBO).date }) {
                    // The callback runs once the diff is applied, so the scroll to the top sees
                    // the new order.
                    onAscByDateSortApplied()
                }

            }


            sortName == resources.getString(R.string.desc_by_date) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.desc_by_date))
                setupChangeChipSortName(
                    resources.getString(R.string.desc_by_date)
                )
                viewModel.switchSortOrder(SortOrder.DESC_BY_DATE)
                adapter.submitList(adapter.currentList.sortedByDescending { (it as DocumentModelBO).date }) {
                    onDescByDateSortApplied()
                }

            }

            sortName == resources.getString(R.string.asc_by_size) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.asc_by_size))
                viewModel.switchSortOrder(SortOrder.ASC_BY_SIZE)
                setupChangeChipSortName(
                    resources.getString(R.string.asc_by_size)
                )
                // sortedBy is stable, so files of equal size keep their previous relative order.
                adapter.submitList(adapter.currentList.sortedBy { (it as BaseFileModel).size }) {
                    onAscBySizeSortApplied()
                }

            }

            sortName == resources.getString(R.string.desc_by_size) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.desc_by_size))
                viewModel.switchSortOrder(SortOrder.DESC_BY_SIZE)
                setupChangeChipSortName(
                    resources.getString(R.string.desc_by_size)
                )
                adapter.submitList(adapter.currentList.sortedByDescending { (it as BaseFileModel).size }) {
                    onDescBySizeSortApplied()
                }

            }

        }
    }

    /**
     * All four sort callbacks do the same thing: jump to the first item and stop the popup's
     * progress indicator.
     */
    private fun onAscByDateSortApplied() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun onDescByDateSortApplied() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun onAscBySizeSortApplied() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun onDescBySizeSortApplied() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun updateBtnDeleteText(list: List<BaseFileModel>) {
        // Hidden when nothing is selected, but the text is still refreshed with the empty list.
        if (list.isNullOrEmpty()) {
            binding.btDelete.gone()
        } else {
            binding.btDelete.visible()
        }
        binding.btDelete.updateWithText(requireContext(), list)
    }

    fun onSelectionChanged(list: List<BaseFileModel>) {
        updateBtnDeleteText(list)
    }

    private fun updateList() {
        // Removes whatever the adapter currently marks as selected; the view model supplies no
        // list on this path.
        adapter.deleteSelectedItems()
    }

    private fun updateListForChunk(list: List<BaseFileModel>) {
        // For example, with totals of 3 files and 600 bytes, deleting files of 100 and 200 bytes
        // leaves 1 file and 300 bytes.
        list.forEach {
            totalSize -= it.size
            totalCount--
        }
        adapter.deleteSelectedItemsChunk(list)
    }

    private fun updateUI() = with(binding) {
        chipSize.text =
            requireContext().resources.getString(R.string.min_bigfiles) + viewModel.getScanFilter().getSize()
        // A stored list such as [Videos, Photos] becomes the text Videos, Photos.
        chipExt.text = viewModel.getScanFilter().getExt(requireContext()).toString().drop(1).dropLast(1)
        chipSort.text = viewModel.getScanFilter().getSort(requireContext())
    }

    /**
     * Each emitted state is handled in its own coroutine on lifecycleScope, so views are updated
     * on the main thread whichever dispatcher the flow is collected on. Only Start and
     * DoneWithList are acted on; all other states are ignored.
     */
    private val bigFilesCollector = FlowCollector<ScanState<DocumentModelBO>> { state ->
        lifecycleScope.launch {
            when (state) {
                is ScanState.Start -> {
                    binding.progress.scanningText.isVisible = true
                }

                is ScanState.DoneWithList -> {
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.FileLibraryScanned(
                            "Large Files", state.list.isNotEmpty()
                        )
                    )
                    // An empty result shows the not-found image and text, hides select-all and the
                    // sort chip, and makes the delete button unclickable.
                    if (state.list.isEmpty()) {
                        binding.newToolbar.setEndIconVisibility(false)
                        binding.progress.scanningText.isVisible = false
                        binding.imgNoFound.isVisible = true
                        binding.txtNoFound.isVisible = true
                        binding.btDelete.isClickable = false
                        binding.chipSort.visibility = View.GONE
                    } else {
                        binding.imgNoFound.isVisible = false
                        binding.txtNoFound.isVisible = false
                        binding.progress.scanningText.isVisible = false
                        binding.newToolbar.setEndIconVisibility(isVisible = true)

                        binding.chipSort.visibility = View.VISIBLE
                    }

                    // The scroll runs after the new list is committed, so it lands on the first
                    // new item.
                    adapter.submitList(state.list) {
                        scrollListToTop()

                    }

                    // The delete button follows the items the scan already marks as selected, not
                    // the adapter's earlier selection.
                    val selectedItems = state.list.filter { it.isSelected }
                    updateBtnDeleteText(selectedItems)

                    // Stops the popup's progress indicator if a filter dialog is still added when
                    // the new results land.
                    disableProgress()

                    // These totals are recomputed from each DoneWithList's whole list and reduced
                    // when files are deleted. They feed the clean dialog in onDeleteClicked.
                    totalSize = 0
                    // For example, files of 100 and 250 bytes give totalSize 350 and totalCount 2.
                    totalCount = 0
                    state.list.forEach {
                        // calculate every item size and count in loading
                        totalSize += it.size
                        totalCount++
                    }
                }

                else -> {}
            }
            cancel()
        }
    }
}
