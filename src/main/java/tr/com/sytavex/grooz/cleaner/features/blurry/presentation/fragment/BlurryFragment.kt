/*
 * Shows the photos emitted by the view model's blurry scan in a three-column grid, and lets the
 * user sort, select and delete them. onAttach creates the binding, the activity-scoped view model
 * and the clean dialog, and onCreateView wires the listeners and starts collecting the scan flow.
 * Scan states switch the progress, not-found and sort views; accepted lists are submitted to the
 * adapter and refresh the totals passed to the dialog. Deletes go through CleanerCleanDialog, and
 * the view model's deleteState either asks the system for confirmation through an intent sender or
 * reports success with the deleted chunk. The oldSize and executionCount fields decide which
 * partial lists replace the shown one.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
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
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentBlurryBinding
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter.BlurryAdapter
import tr.com.sytavex.grooz.cleaner.features.blurry.presentation.viewmodel.BlurryViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum

@AndroidEntryPoint
class BlurryFragment : Hilt_BlurryFragment() {

    private lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var premiumManager: PremiumManager

    lateinit var cleanerDialog: CleanerCleanDialog

    /**
     * Starts at 0 and is only compared against 0; it becomes 5 once a non-empty list has been
     * accepted, and after that only growing lists replace the shown one.
     */
    var executionCount = 0

    /**
     * Size of the last non-empty list accepted. Example: emissions of 12, 12, then 10 items give
     * one submit of 12 items; the second 12 only hides the scanning text and the 10 is ignored.
     */
    var oldSize = 0

    /**
     * Receives the result of the system delete confirmation. On success the adapter's selected
     * items are removed only on API 29 and above; below that the toast still shows but the list is
     * left unchanged here.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Fotoğraf başarıyla silindi, kullanıcıya geri bildirimde bulunun
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    lifecycleScope.launch {
                        updateList()
                    }
                }
                Toast.makeText(requireContext(), "Photo deleted successfully", Toast.LENGTH_SHORT).show()
            } else {
                // Hata veya iptal durumu
                Toast.makeText(requireContext(), "Photo couldn't be deleted", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    private lateinit var viewModel: BlurryViewModel
    lateinit var binding: FragmentBlurryBinding
    /**
     * The adapter reports the current selection; the delete button is shown only when it is
     * non-empty and its label follows the selection. The lambda reads binding, which is assigned
     * in onAttach, after the adapter is constructed.
     */
    private val adapter = BlurryAdapter {
        if (it.isNotEmpty()) binding.btDelete.visible() else binding.btDelete.gone()
        binding.btDelete.updateWithText(requireContext(), it)
    }
    private var totalCount = 0
    private var totalSize = 0L
    val floatlist = arrayListOf<Float>()
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade
    /**
     * Start shows the scanning text, DoneWithList carries partial results while scanning, and
     * DoneWithListCompletely marks the end of the scan. Any other state is ignored.
     */
    private val blurryCollector = object : FlowCollector<ScanState<MediaModelBO>> {
        override suspend fun emit(value: ScanState<MediaModelBO>) {
            when (value) {
                is ScanState.Start -> {
                    binding.progress.scanningText.visibility = View.VISIBLE

                }
                is ScanState.DoneWithList -> {
                    // An emission no larger than the list already shown means the scan added
                    // nothing new, so the indicator is hidden. On a first empty emission oldSize
                    // is still 0, so it is hidden as well.
                    if(oldSize == value.list.size){
                        binding.progress.scanningText.gone()
                    }
                    // The first emission is always accepted, even when empty; after a non-empty
                    // list, only a larger list replaces it. An empty first list leaves
                    // executionCount at 0, so the next list is accepted whatever its size.
                    if (executionCount == 0 || oldSize < value.list.size) {
                        adapter.submitList(value.list)
                        binding.newToolbar.setEndIconVisibility(value.list.isNotEmpty())
                        if(value.list.isEmpty()){
                            binding.llNotFound.visible()
                            binding.llSort.gone()
                            binding.chipSort.gone()
                            binding.progress.scanningText.gone()

                        } else {
                            binding.llNotFound.gone()
                            binding.chipSort.visible()
                            binding.llSort.visible()
                            Log.println(Log.ASSERT, "UPDATED BLURRY LIST",
                                "LIST :" + value.list.size.toString())
                            oldSize = value.list.size
                            binding.progress.scanningText.visibility = View.GONE
                            // Only the chip label is set to the stored order; the submitted list
                            // is shown in the order the scan emitted it.
                            binding.chipSort.text = viewModel.getSortOrder()
                            // Every accepted emission recomputes, from its whole list, the totals
                            // that are passed to the clean dialog.
                            floatlist.clear()
                            totalSize = 0L
                            totalCount = 0
                            value.list.forEach {
                                floatlist.add(it.size.toFloat())
                                totalSize += it.size
                                totalCount ++
                            }
                            executionCount = 5

                        }
                    }
                }
                is ScanState.DoneWithListCompletely -> {
                    // This branch sends analytics and sets visibility only; the adapter keeps the
                    // list from the last accepted DoneWithList.
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.FileLibraryScanned(
                            feature = "Low Quality Photos",
                            resultsFound = value.list.isNotEmpty()
                        )
                    )
                    binding.progress.scanningText.visibility = View.GONE
                    if(value.list.isEmpty()){
                        binding.llNotFound.visible()
                        binding.llSort.gone()
                        binding.progress.scanningText.visibility = View.GONE

                    } else {
                        binding.llNotFound.gone()
                        binding.llSort.visible()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The binding is inflated here, without a parent, so that it exists before onCreateView and
        // before the adapter callback can touch it.
        binding = FragmentBlurryBinding.inflate(LayoutInflater.from(requireContext()))
        // Taken from the activity's ViewModelStore, so the same instance and its stored sort order
        // are returned for as long as the hosting activity lives.
        viewModel = ViewModelProvider(requireActivity())[BlurryViewModel::class.java]
        cleanerDialog = CleanerCleanDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setupComponents()
        setupObservers()
        binding.progress.txtProgress.text = getString(R.string.blurry_continue_to_be_scanned)
        binding.newToolbar.setTitleText(getString(R.string.cl_low_quality_and_blurry_title_without_next_line))
        binding.chipSort.text = viewModel.getSortOrder()
        // The chip listener reads this field only when clicked, so it is set before any sort
        // dialog can open.
        selectablePopupDialogFragment = SelectablePopupDialogFragment()
        Analytics.instance().cleanerModuleBlur(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen(
            screenName = "Cleaner Low Quality Photos Screen",
        )
    }

    private fun setupObservers() {
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed. The
        // deleteState observer is registered first because collect below suspends this coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteState.observe(viewLifecycleOwner) {
                when (it) {
                    is DeleteState.IntentSender -> intentSenderLauncher.launch(it.intentSender)
                    is DeleteState.Success -> {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.FilesDeletedOrOptimized(
                                feature = "Low Quality Photos"
                            )
                        )
                        // Premium users are sent straight to the result screen; in both cases the
                        // items in the reported chunk are removed from the adapter.
                        if (premiumManager.premium) {
                            cleanerDialog.dismiss()
                            cleanerDialog.goToResultAct()
                        }
                        updateListForChunk(it.list)

                    }
                }
            }

            // Suspends until the flow completes or the view scope is cancelled; each emission goes
            // through blurryCollector.
            viewModel.getBlurry().collect(blurryCollector)
        }
    }

    private fun setupComponents() {
        // The adapter opens dialogs of its own with this fragment's child manager.
        adapter.fragmentManager = childFragmentManager
        binding.newToolbar.setOnBackClickListener {
            goBack()
        }
        binding.recycler.setAdapter(adapter)
        // The binding is created in onAttach and reused, so onCreateView can run again with the
        // same RecyclerView; without this check each run would add one more spacing decoration.
        if (binding.recycler.itemDecorationCount == 0) {
            binding.recycler.addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = 3,
                    spacing = 18,
                    includeEdge = false
                )
            )
        }

        binding.chipSort.setOnClickListener {
            val items = listOf(
                resources.getString(R.string.asc_by_date),
                resources.getString(R.string.desc_by_date),
                resources.getString(R.string.asc_by_size),
                resources.getString(R.string.desc_by_size),
            )

            // The current sort name is passed as the preselected item, and only the first selected
            // string is applied.
            selectablePopupDialogFragment.createSelectableDialog(
                false,
                requireContext().resources.getString(R.string.file_sort),
                items,
                listOf(viewModel.getSortName())
            ).doneListener {
                setupSelectedSortItem(it.first())
            }.show(childFragmentManager, null)
        }
        // The icon is chosen from isAllSelected after selectAll runs, so it shows the action the
        // next tap will perform.
        binding.newToolbar.setOnEndIconClickListener {
            adapter.selectAll()
            binding.newToolbar.setEndIcon(
                if (adapter.isAllSelected) {
                    R.drawable.ic_unselect_all
                } else {
                    R.drawable.ic_select_all
                }
            )
        }

        binding.btDelete.setOnClickListener {
            val selectedItems = adapter.getSelectedItems()
            // totalCount and totalSize come from the last accepted scan emission and are not
            // recalculated after deletions.
            cleanerDialog
                .withBaseFileModel(
                selectedItems,
                ResultModuleEnum.BLURRY,
                ResultModuleEnum.BLURRY.monetizationSize,
                    totalCount = totalCount,
                    totalSize = totalSize,
                )
                .onPositiveClicked {
                    // This path deletes the list handed back by the dialog, then removes the
                    // adapter's own selected items without waiting for deleteState.
                    lifecycleScope.launch {
                        viewModel.deleteBaseFileList(it)
                        viewModel.deleteLocalDb(it)
                        updateList()
                    }
                }
                .onPositiveClickedPremium {
                    // This path deletes the items captured when the button was tapped; the adapter
                    // is updated later from the DeleteState.Success chunk.
                    lifecycleScope.launch {
                        viewModel.deleteBaseFileList(selectedItems)
                        viewModel.deleteLocalDb(selectedItems)
                    }
                }
                .show(childFragmentManager, "Blurry")
        }

    }

    private fun updateList() {
        // Removes the adapter's current selection.
        adapter.deleteSelectedItems()
    }

    private fun updateListForChunk(list: List<BaseFileModel>) {
        // Removes only the items in the given list.
        adapter.deleteSelectedItemsChunk(list)
    }

    /**
     * The chosen label is matched against the four localized sort strings; any other value changes
     * nothing. Each branch stores the order in the view model, renames the chip and re-sorts the
     * list already in the adapter without rescanning.
     */
    private fun setupSelectedSortItem(it: String) {
        when (it) {
            getString(R.string.asc_by_date) -> {
                viewModel.sortOrderSwitch(getString(R.string.asc_by_date))
                setupChangeChipSortName(getString(R.string.asc_by_date))
                val list = adapter.currentList
                // Once the diffed list is applied, the grid scrolls to the top and the popup's
                // progress is stopped.
                adapter.submitList(
                    list.sortedWith(compareBy { getCreatedDateByPath(it.path) })
                ) {
                    binding.recycler.scrollToPosition(0)
                    disableProgress()
                }
            }

            getString(R.string.desc_by_date) -> {
                viewModel.sortOrderSwitch(getString(R.string.desc_by_date))
                setupChangeChipSortName(getString(R.string.desc_by_date))
                val list = adapter.currentList
                adapter.submitList(
                    list.sortedWith(compareByDescending { getCreatedDateByPath(it.path) })
                ) {
                    binding.recycler.scrollToPosition(0)
                    disableProgress()

                }
            }

            getString(R.string.asc_by_size) -> {
                viewModel.sortOrderSwitch(getString(R.string.asc_by_size))
                setupChangeChipSortName(getString(R.string.asc_by_size))
                val list = adapter.currentList
                // Example: sizes 5, 20 and 1 become 1, 5, 20 here and 20, 5, 1 in the descending
                // branch.
                adapter.submitList(
                    list.sortedWith(compareBy { it.size })
                ) {
                    binding.recycler.scrollToPosition(0)
                    disableProgress()

                }
            }

            getString(R.string.desc_by_size) -> {
                viewModel.sortOrderSwitch(getString(R.string.desc_by_size))
                setupChangeChipSortName(getString(R.string.desc_by_size))
                val list = adapter.currentList
                adapter.submitList(
                    list.sortedWith(compareByDescending { it.size })
                ) {
                    binding.recycler.scrollToPosition(0)
                    disableProgress()
                }
            }
        }
    }

    private fun setupChangeChipSortName(name: String) {
        binding.chipSort.text = name
    }

    private fun disableProgress() {
        // The popup may already be dismissed when the list commit finishes, so its progress is
        // stopped only while it is attached.
        if (selectablePopupDialogFragment.isAdded) {
            selectablePopupDialogFragment.disableProgress()
        }
    }

    /**
     * Returns epoch milliseconds. From API 26 this is the file's creation time, and below that the
     * last-modified time, which is 0 for a missing file. A path that cannot be read gives 0.
     */
    private fun getCreatedDateByPath(path: String): Long {
        // Files.readAttributes and Paths exist from API 26; older devices fall back to
        // File.lastModified. Only IOException is caught.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val filePath = Paths.get(path)
            try {
                val attr: BasicFileAttributes =
                    Files.readAttributes(filePath, BasicFileAttributes::class.java)
                attr.creationTime().toMillis()
            } catch (e: IOException) {
                0L
            }
        } else {
            val file = File(path)
            file.lastModified()
        }
    }

}
