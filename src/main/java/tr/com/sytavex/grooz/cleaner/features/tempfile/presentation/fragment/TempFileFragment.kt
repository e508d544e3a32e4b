/*
 * Shows the scanned temporary files in a selectable list and lets the user sort and delete them.
 * Scan results arrive from the view model's tempFiles flow into tempFilesCollector, which toggles
 * the empty, progress and sort views and fills the adapter. Selection changes in the adapter drive
 * the delete button, which opens a clean dialog whose confirmations ask the view model to delete.
 * The outcome returns through deleteState, either as an IntentSender needing the user's consent or
 * as the list of deleted files. Sorting reorders the adapter's current list locally rather than
 * starting a new scan.
 */
package tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tr.com.sytavex.common.R as CommonResources
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.R as AppResources
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentTempFilesBinding
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import tr.com.sytavex.grooz.cleaner.features.tempfile.presentation.viewmodel.TempFileViewModel

@AndroidEntryPoint
class TempFileFragment : Hilt_TempFileFragment() {

    /**
     * Inflated once in onCreate, not in onCreateView, so a re-created view gets the same root and
     * listeners back; every use after onCreate relies on it being set.
     */
    private lateinit var binding: FragmentTempFilesBinding

    private lateinit var viewModel: TempFileViewModel

    /**
     * The adapter calls this with the current selection whenever it changes; an empty selection
     * hides the delete button.
     */
    private val adapter = BaseFileAdapter {
        updateDeleteButton(it)
    }

    private fun updateDeleteButton(list: List<BaseFileModel>) {
        if (list.isEmpty()) {
            binding.btDelete.gone()
        } else {
            binding.btDelete.visible()
        }
        binding.btDelete.updateWithText(requireContext(), list)
    }

    /**
     * Registered as a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires; it receives the result of the screen launched in
     * onDeleteStateChanged.
     */
    private val intentSenderLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // Any result other than RESULT_OK, such as a cancelled consent screen, takes the
            // failure branch and leaves the list unchanged.
            if (it.resultCode == android.app.Activity.RESULT_OK) {
                // From Android 10 on, the confirmed items are removed from the list here
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 on, this callback drops the selected rows. Below it nothing
                    // here touches the list.
                    lifecycleScope.launch {
                        updateList()
                    }
                }
                Toast.makeText(requireContext(), "Photo deleted successfully", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "Photo couldn't be deleted", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Consumes the scan stream; ScanState values other than Start and DoneWithList fall through to
     * the else branch and change nothing.
     */
    internal val tempFilesCollector = object : FlowCollector<ScanState<out DocumentModelBO>> {
        override suspend fun emit(value: ScanState<out DocumentModelBO>) {

            when (value) {
                is ScanState.Start -> {
                    binding.progress.scanningText.visibility = View.VISIBLE
                }

                is ScanState.DoneWithList -> {
                    // Tracked before the empty check, so both empty and non-empty scans are
                    // reported, with a flag telling which.
                    analyticsFacade.trackEvent(AnalyticsEvent.FileLibraryScanned("Temp Files", value.list.isNotEmpty()))
                    if (value.list.isEmpty()) {
                        binding.llNotFound.visible()
                        binding.progress.scanningText.visibility = View.GONE
                        binding.chipSort.invisible()
                        binding.newToolbar.setEndIconVisibility(false)
                        // With no results the adapter is emptied, and the select-all icon and sort
                        // chip are hidden.
                        adapter.submitList(value.list)
                        return
                    }
                    binding.llNotFound.gone()
                    binding.chipSort.visible()
                    binding.newToolbar.setEndIconVisibility(true)
                    // The commit callback runs after the diff is applied, so scrolling to 0 shows
                    // the new list's first item.
                    adapter.submitList(value.list) {
                        binding.recycler.scrollToPosition(0)
                    }
                    binding.notFoundTv.text =
                        getString(CommonResources.string.temp_files) + " " +
                        getString(AppResources.string.not_found_text)

                    binding.progress.scanningText.visibility = View.GONE
                    // After each non-empty scan the chip shows the view model's current order, the
                    // same source onCreateView uses.
                    binding.chipSort.text = viewModel.getSortOrder()
                }

                else -> Unit
            }
        }
    }

    private lateinit var cleanerDialog: CleanerCleanDialog

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its scan state outlive a re-created
        // view.
        viewModel = ViewModelProvider(this)[TempFileViewModel::class.java]
        binding = FragmentTempFilesBinding.inflate(LayoutInflater.from(requireContext()))
        cleanerDialog = CleanerCleanDialog()
        selectablePopupDialogFragment = SelectablePopupDialogFragment()

        Analytics.instance().cleanerModuleTemp(requireContext())
    }

    /**
     * Called after each re-sort; it only touches the popup while it is still attached to this
     * fragment.
     */
    private fun disableProgress() {
        if (selectablePopupDialogFragment.isAdded) {
            selectablePopupDialogFragment.disableProgress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root
        // Wired once per view creation; setupObservers also attaches the adapter to the recycler
        // before collecting.
        setupObservers()
        setupComponents()
        binding.progress.txtProgress.text = getString(AppResources.string.files_continue_to_be_scanned)
        binding.newToolbar.setTitleText(getString(CommonResources.string.temp_files))
        binding.chipSort.text = viewModel.getSortOrder()

        return view
    }

    private fun setupComponents() {
        binding.apply {
            newToolbar.setOnBackClickListener {
                onBackClicked(it)
            }
            newToolbar.setOnEndIconClickListener {
                onSelectAllClicked(this, it)
            }
            chipSort.setOnClickListener {
                showSortDialog(it)
            }
            btDelete.setOnClickListener {
                onCleanClicked(it)
            }
        }
    }

    /**
     * The selection is captured when the button is tapped, so both confirm handlers delete that
     * captured list even if the selection changes while the dialog is open.
     */
    private fun onCleanClicked(view: View) {
        val selected = adapter.getSelectedItems()
        val rme = ResultModuleEnum.TEMP
        cleanerDialog
            .withBaseFileModel(selected, rme, rme.monetizationSize)
            .onPositiveClicked { deleteSelectedFilesNow(selected) }
            .onPositiveClickedPremium { deleteSelectedFilesAfterConfirm(selected) }
            .show(childFragmentManager, "TempFile")
    }

    /**
     * This only starts deletion; its outcome arrives through deleteState and is handled in
     * onDeleteStateChanged.
     */
    internal fun deleteSelectedFilesNow(list: List<BaseFileModel>) {
        lifecycleScope.launch {
            viewModel.deleteTempFileList(list)
        }
    }

    /**
     * Does the same as deleteSelectedFilesNow; the dialog decides which of the two handlers runs.
     */
    private fun deleteSelectedFilesAfterConfirm(list: List<BaseFileModel>) {
        lifecycleScope.launch {
            viewModel.deleteTempFileList(list)
        }
    }

    private fun onBackClicked(view: View) {
        goBack()
    }

    /**
     * selectAll runs first so isAllSelected already reflects the new state when the icon is
     * picked; the binding parameter is the same object as the field, passed from apply.
     */
    private fun onSelectAllClicked(binding: FragmentTempFilesBinding, view: View) {
        adapter.selectAll()
        binding.newToolbar.setEndIcon(if (adapter.isAllSelected) AppResources.drawable.ic_unselect_all else AppResources.drawable.ic_select_all)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsFacade.visitScreen("Cleaner Temp Files Screen")
    }

    /**
     * The four labels are matched as plain strings in setupSelectedSortItem, so their order here
     * only affects display.
     */
    private fun showSortDialog(view: View) {
        val list = listOf(
            resources.getString(AppResources.string.asc_by_date),
            resources.getString(AppResources.string.desc_by_date),
            resources.getString(AppResources.string.asc_by_size),
            resources.getString(AppResources.string.desc_by_size)

        )

        // The view model's current sort name is passed as the preselected entry.
        selectablePopupDialogFragment.createSelectableDialog(
            false,
            requireContext().resources.getString(AppResources.string.file_sort),
            list,
            listOf(viewModel.getSortName())
        )
            .doneListener {
                onSortSelected(it)
            }.show(childFragmentManager, null)
    }

    private fun onSortSelected(selected: Sequence<String>) {
        // Only the first chosen label is used; first() throws if the sequence is empty.
        setupSelectedSortItem(selected.first())
    }

    private fun setupObservers() {
        binding.recycler.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // This collects in the view's lifecycleScope, which ends when the view is destroyed,
            // so each onCreateView call has a single collector.
            viewModel.tempFiles.collect(tempFilesCollector)
        }

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.deleteState.observe(viewLifecycleOwner) { onDeleteStateChanged(it) }
    }

    private fun onDeleteStateChanged(state: DeleteState<BaseFileModel>) {
        when (state) {
            is DeleteState.IntentSender -> {
                // The IntentSender's screen asks the user to approve; its answer comes back in
                // intentSenderLauncher's callback.
                intentSenderLauncher.launch(state.intentSender)
            }
            is DeleteState.Success -> {
                analyticsFacade.trackEvent(AnalyticsEvent.FilesDeletedOrOptimized("Temp Files"))
                // Only premium users are taken straight to the result screen; for others the
                // dialog is left as it is here.
                if (premiumManager.getPremium()) {
                    cleanerDialog.dismiss()
                    cleanerDialog.goToResultAct()
                }
                // This removes only the rows of the files that were deleted, locally instead of
                // rescanning; files that could not be deleted stay listed.
                adapter.deleteSelectedItemsChunk(state.list)
            }
        }
    }

    private fun setupChangeChipSortName(name: String) {
        binding.chipSort.text = name
    }

    /**
     * Labels are compared with freshly loaded resource strings, so a label matching none of the
     * four changes nothing. Each branch records the choice in the view model, updates the chip and
     * re-sorts the adapter's current list; for example sizes 300, 10, 50 sorted ascending become
     * 10, 50, 300.
     */
    private fun setupSelectedSortItem(sortName: String) {
        when {
            sortName == (resources.getString(AppResources.string.asc_by_date)) -> {
                viewModel.sortOrderSwitch(resources.getString(AppResources.string.asc_by_date))
                setupChangeChipSortName(resources.getString(AppResources.string.asc_by_date))
                // Only the two date branches also call switchSortOrder.
                viewModel.switchSortOrder()
                // The cast assumes every row is a DocumentModelBO, as the scan collector submits;
                // any other item type would throw ClassCastException.
                adapter.submitList(adapter.currentList.sortedBy { (it as DocumentModelBO).date }) {
                    scrollToTopAfterSortDateAsc()
                }
            }
            sortName == (resources.getString(AppResources.string.desc_by_date)) -> {
                viewModel.sortOrderSwitch(resources.getString(AppResources.string.desc_by_date))
                setupChangeChipSortName(resources.getString(AppResources.string.desc_by_date))
                viewModel.switchSortOrder()
                adapter.submitList(adapter.currentList.sortedByDescending { (it as DocumentModelBO).date }) {
                    scrollToTopAfterSortDateDesc()
                }
            }
            sortName == (resources.getString(AppResources.string.asc_by_size)) -> {
                viewModel.sortOrderSwitch(resources.getString(AppResources.string.asc_by_size))
                setupChangeChipSortName(resources.getString(AppResources.string.asc_by_size))
                adapter.submitList(adapter.currentList.sortedBy { it.size }) {
                    scrollToTopAfterSortSizeAsc()
                }
            }
            sortName == (resources.getString(AppResources.string.desc_by_size)) -> {
                viewModel.sortOrderSwitch(resources.getString(AppResources.string.desc_by_size))
                setupChangeChipSortName(resources.getString(AppResources.string.desc_by_size))
                adapter.submitList(adapter.currentList.sortedByDescending { it.size }) {
                    scrollToTopAfterSortSizeDesc()
                }
            }
        }
    }

    /**
     * Runs once the sorted list is committed, then clears the sort popup's progress.
     */
    private fun scrollToTopAfterSortDateAsc() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun scrollToTopAfterSortDateDesc() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun scrollToTopAfterSortSizeAsc() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun scrollToTopAfterSortSizeDesc() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    /**
     * Removes whichever rows are selected in the adapter when it runs, which happens after the
     * consent screen returns RESULT_OK on Android 10 and later.
     */
    internal fun updateList() {
        adapter.deleteSelectedItems()
    }
}
