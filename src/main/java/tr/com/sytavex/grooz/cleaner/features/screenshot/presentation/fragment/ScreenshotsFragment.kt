/*
 * Shows the screenshots found by a scan in a grid and lets the user select, sort, delete or
 * compress them. onAttach builds the binding, the activity-scoped view model and the two dialogs.
 * onCreateView wires the views and collects the view model's scan flow into screenshotCollector,
 * which fills the adapter and records the totals. Each change in the adapter's selection reaches
 * updateButtons. A delete passes through CleanerCleanDialog to the view model, whose deleteState
 * answers with either a system confirmation request (handled by intentSenderLauncher) or a Success
 * that removes the deleted chunk and lowers the totals.
 */
package tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentScreenshotsBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import tr.com.sytavex.grooz.cleaner.features.screenshot.presentation.viewmodel.ScreenshotViewModel

@AndroidEntryPoint
class ScreenshotsFragment : Hilt_ScreenshotsFragment() {

    /**
     * Scoped to the activity's ViewModelStore, so this state outlives the fragment's view and is
     * shared with anything else in the same activity.
     */
    private lateinit var viewModel: ScreenshotViewModel
    /**
     * Created in onAttach, not per view, so a later onCreateView returns the same binding and its
     * existing children.
     */
    private lateinit var binding: FragmentScreenshotsBinding
    private lateinit var cleanerDialog: CleanerCleanDialog
    /**
     * The lambda passes each selection list to updateButtons, which reads binding, so it relies on
     * onAttach having run first.
     */
    private val adapter = BaseFileAdapter { updateButtons(it) }

    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var analyticsFacade: AnalyticsFacade
    @Inject lateinit var settingsDataManager: SettingsDataManager

    /**
     * Count and byte sum of the last scanned list, passed to the cleaner dialog. For items of
     * 1000, 2000 and 3000 bytes they hold 3 and 6000; deleting the 2000-byte item leaves 2 and
     * 4000.
     */
    private var totalCount = 0
    private var totalSize = 0L

    lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    /**
     * Start only shows the scanning text, DoneWithList replaces the list and the totals, and every
     * other state is ignored.
     */
    private val screenshotCollector = object : FlowCollector<ScanState<MediaModelBO>> {
        override suspend fun emit(value: ScanState<MediaModelBO>) {
            when (value) {
                is ScanState.Start ->
                    binding.progress.scanningText.visibility = View.VISIBLE
                is ScanState.DoneWithList -> {
                    // The event records whether the scan found anything.
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.FileLibraryScanned("Screenshots", value.list.isNotEmpty())
                    )
                    // With nothing found there is nothing to sort or select, so the sort chip and
                    // the select-all icon are hidden behind the not-found view.
                    if (value.list.isEmpty()) {
                        binding.llNotFound.visible()
                        binding.chipSort.gone()
                        binding.newToolbar.setEndIconVisibility(false)
                    } else {
                        binding.llNotFound.gone()
                        binding.chipSort.visible()
                        binding.newToolbar.setEndIconVisibility(true)
                    }
                    // Scrolling runs in the commit callback, so it happens after the diff is
                    // applied to the recycler.
                    adapter.submitList(value.list) {
                        binding.recycler.scrollToPosition(0)
                    }
                    binding.progress.scanningText.visibility = View.GONE
                    binding.chipSort.text = viewModel.getSortOrder()
                    // Totals are rebuilt from zero so that a repeated emission does not add onto
                    // the previous sums.
                    totalSize = 0L
                    totalCount = 0
                    value.list.forEach {
                        totalSize += it.size
                        totalCount++
                    }
                    binding.chipSort.text = viewModel.getSortOrder()
                }
                else -> {}
            }
        }
    }

    /**
     * Receives the result of the system delete confirmation started for DeleteState.IntentSender.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // From API 29 on, the selected items are removed from the list once the user confirms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On older API levels the list is not trimmed here. updateList removes
                    // whatever the adapter has selected and leaves the totals unchanged.
                    lifecycleScope.launch { updateList() }
                }
                Toast.makeText(
                    requireContext(),
                    "Photo deleted successfully",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Any result other than RESULT_OK, including the user cancelling, counts as a
                // failure.
                Toast.makeText(
                    requireContext(),
                    "Photo couldn't be deleted",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    /**
     * super.onAttach must come first so that injection is done and requireContext works for the
     * calls below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        binding = FragmentScreenshotsBinding.inflate(LayoutInflater.from(requireContext()))

        val activity = requireActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )[ScreenshotViewModel::class.java]

        // Both dialogs are created once per attach and reused by every later click.
        cleanerDialog = CleanerCleanDialog()
        selectablePopupDialogFragment = SelectablePopupDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Components are set before observers, so the adapter is attached to the recycler before
        // the first list arrives.
        setupComponents()
        setupObservers()

        binding.progress.txtProgress.text = getString(R.string.screenshots_continue_to_be_scanned)
        binding.newToolbar.setTitleText(getString(R.string.screenshots))

        binding.chipSort.setOnClickListener { showChipSortDialog() }
        binding.chipSort.text = viewModel.getSortOrder()

        Analytics.instance().cleanerModuleScreenshots(requireContext())
        analyticsFacade.visitScreen("Cleaner Screen Shots Screen")

        return binding.root
    }

    /**
     * collect suspends until the scan flow completes, so the deleteState observer is registered
     * only after that. The launch uses the view lifecycle, so both stop when the view is
     * destroyed.
     */
    private fun setupObservers() {
        // Launches the screenshot collecting flow through the ViewModel, then observes delete results.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getScreenshots().collect(screenshotCollector)

            viewModel.deleteState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is DeleteState.IntentSender -> {
                        // The system shows its own confirmation, and the outcome returns to
                        // intentSenderLauncher.
                        intentSenderLauncher.launch(state.intentSender)
                    }

                    is DeleteState.Success<*> -> {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.FilesDeletedOrOptimized("Screenshots")
                        )
                        // Only on the premium path does this code close the dialog and move on to
                        // the result screen.
                        if (premiumManager.premium) {
                            cleanerDialog.dismiss()
                            cleanerDialog.goToResultAct()
                        }
                        // Only the reported chunk is removed, and the totals shrink by its count
                        // and size.
                        updateListForChunk(state.list as List<BaseFileModel>)
                    }
                }
            }
        }
    }

    private fun setupComponents() {
        adapter.fragmentManager = childFragmentManager

        binding.newToolbar.setOnBackClickListener { goBack() }

        binding.recycler.adapter = adapter
        // Because the binding outlives a single view, the recycler may already carry the
        // decoration, and this check keeps the spacing from being added twice.
        if (binding.recycler.itemDecorationCount == 0) {
            binding.recycler.addItemDecoration(
                GridSpacingItemDecoration(3, 18, false)
            )
        }

        // selectAll runs first, then the icon follows the adapter's resulting isAllSelected: the
        // unselect icon when every item is selected, the select icon otherwise.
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
            // The selection is captured at click time. The normal positive path deletes the list
            // the dialog hands back, and the premium path deletes this snapshot.
            val selectedFiles = adapter.getSelectedItems()

            ResultModuleEnum.SCREENSHOTS.let { resultModuleEnum ->
                cleanerDialog.withBaseFileModel(
                    selectedFiles,
                    resultModuleEnum,
                    resultModuleEnum.monetizationSize,
                    totalCount,
                    totalSize
                ).onPositiveClicked { listDeleted ->
                    lifecycleScope.launch { viewModel.deleteBaseFileList(listDeleted) }
                }.onPositiveClickedPremium {
                    deletePremiumSelectedFiles(selectedFiles)
                }.show(childFragmentManager, "Screenshot")
            }
        }

        binding.btCompress.setOnClickListener {
            // The selected files travel as JSON under "file_list", and isVideoCompress is false
            // for these image files.
            with(requireActivity()) {
                val selectedFiles = adapter.getSelectedItems()
                val intent = Intent(this, CompressGenericActivity::class.java)
                    .apply {
                        val bundle = Bundle().apply {
                                putString("file_list", Gson().toJson(selectedFiles))
                                putBoolean("isNavigateOutsideCompress", true)
                        }
                        val isVideoCompress = false
                        putExtra("isVideoCompress", isVideoCompress)
                        putExtras(bundle)
                    }
                startActivity(intent)
            }
        }
    }

    /**
     * Uses the fragment's lifecycleScope rather than the view's, so the delete is not cancelled
     * when only the view is destroyed.
     */
    internal fun deletePremiumSelectedFiles(list: List<BaseFileModel>) {
        lifecycleScope.launch { viewModel.deleteBaseFileList(list) }
    }

    private fun updateList() {
        adapter.deleteSelectedItems()
    }

    /**
     * The count drops by the chunk's length and the size by its byte sum before the adapter drops
     * those items.
     */
    private fun updateListForChunk(list: List<BaseFileModel>) {
        totalCount -= list.size
        totalSize -= list.sumOf { it.size }
        adapter.deleteSelectedItemsChunk(list)
    }

    /**
     * Updates the delete and compress buttons based on the selection.
     */
    private fun updateButtons(list: List<BaseFileModel>) {
        if (list.isEmpty()) {
            binding.btCompress.gone()
            binding.btDelete.gone()
        } else {
            binding.btCompress.visible()
            binding.btDelete.visible()
        }
        // The same list drives both labels. The plain string and the with-count string are both
        // handed to updateWithText, which picks between them.
        binding.btCompress.updateWithText(
            requireContext(), list,
            R.string.compress,
            R.string.compress_with_count
        )
        binding.btDelete.updateWithText(
            requireContext(), list,
            tr.com.sytavex.common.R.string.delete,
            R.string.delete_with_count
        )
    }

    /**
     * The four labels are offered in a fixed order. The view model's current sort name is passed
     * as the preselected entry.
     */
    private fun showChipSortDialog() {
        // Retrieve the sorting options.
        val items = listOf(
            resources.getString(R.string.asc_by_date),
            resources.getString(R.string.desc_by_date),
            resources.getString(R.string.asc_by_size),
            resources.getString(R.string.desc_by_size)
        )

        selectablePopupDialogFragment.createSelectableDialog(
            false,
            requireContext().resources.getString(R.string.file_sort),
            items,
            listOf(viewModel.getSortName())
        ).doneListener {
            // Only the first chosen entry is applied.
            setupSelectedSortItem(it.first())
        }.show(childFragmentManager, null)
    }

    private fun setupChangeChipSortName(sortOption: String) {
        binding.chipSort.text = sortOption
    }

    /**
     * The popup is touched only while it is added, because this runs from submitList callbacks
     * after a sort.
     */
    private fun disableProgress() {
        if (selectablePopupDialogFragment.isAdded) {
            selectablePopupDialogFragment.disableProgress()
        }
    }

    /**
     * Applies the chosen sort option to the view model, the chip label and the shown list.
     */
    private fun setupSelectedSortItem(it: String) {
        // The choice is matched against the same localized strings the dialog showed, and a label
        // that matches none of them changes nothing. Both date options also call switchSortOrder,
        // and the size options do not.
        val context = resources
        if (it == context.getString(R.string.asc_by_date)) {
            viewModel.sortOrderSwitch(context.getString(R.string.asc_by_date))
            setupChangeChipSortName(context.getString(R.string.asc_by_date))
            viewModel.switchSortOrder()
            // The adapter's current list is re-sorted in memory instead of rescanned. The date is
            // read through a MediaModelBO cast.
            adapter.submitList(adapter.getCurrentList().sortedBy { (it as MediaModelBO).date }) {
                binding.recycler.scrollToPosition(0)
                disableProgress()
            }
        } else if (it == context.getString(R.string.desc_by_date)) {
            viewModel.sortOrderSwitch(context.getString(R.string.desc_by_date))
            setupChangeChipSortName(context.getString(R.string.desc_by_date))
            viewModel.switchSortOrder()
            adapter.submitList(adapter.getCurrentList().sortedByDescending { (it as MediaModelBO).date }) {
                binding.recycler.scrollToPosition(0)
                disableProgress()
            }
        } else if (it == context.getString(R.string.asc_by_size)) {
            viewModel.sortOrderSwitch(context.getString(R.string.asc_by_size))
            setupChangeChipSortName(context.getString(R.string.asc_by_size))
            // size is read straight from each item, with no cast. Sizes 300, 100 and 200 become
            // 100, 200, 300 here, and 300, 200, 100 for the descending option below.
            adapter.submitList(adapter.getCurrentList().sortedBy { it.size }) {
                binding.recycler.scrollToPosition(0)
                disableProgress()
            }
        } else if (it == context.getString(R.string.desc_by_size)) {
            viewModel.sortOrderSwitch(context.getString(R.string.desc_by_size))
            setupChangeChipSortName(context.getString(R.string.desc_by_size))
            adapter.submitList(adapter.getCurrentList().sortedByDescending { it.size }) {
                binding.recycler.scrollToPosition(0)
                disableProgress()
            }
        }
    }
}
