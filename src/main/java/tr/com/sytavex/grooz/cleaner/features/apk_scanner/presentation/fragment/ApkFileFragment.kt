/*
 * Shows the APK files found by a scan and lets the user sort, select and delete them. The view
 * binding is inflated in onCreate, and onViewCreated attaches the adapter, starts collecting the
 * view model's scan flow through apkFileCollector and observes deleteState. A delete goes from the
 * delete button to the shared clean dialog, then to the view model's deleteBaseFileList. The
 * resulting DeleteState either launches a system confirmation through intentSenderLauncher or
 * removes the deleted items from the adapter. Sorting goes from the chip to a selectable popup,
 * and setupSelectedSortItem reorders the adapter's current list.
 */
package tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.fragment

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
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
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentApkFilesBinding
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.domain.model.ApkModelBO
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.presentation.viewmodel.ApkScannerViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import kotlinx.coroutines.flow.FlowCollector

@AndroidEntryPoint
class ApkFileFragment : Hilt_ApkFileFragment() {
    private var _binding: FragmentApkFilesBinding? = null
    /**
     * Throws a NullPointerException if used before initializeView has run in onCreate.
     */
    private val binding get() =_binding!!
    private lateinit var viewModel: ApkScannerViewModel
    /**
     * Built with the fragment, so the selection callback can touch binding only after onCreate has
     * inflated it.
     */
    private val adapter = BaseFileAdapter { onSelectionChanged(it) }
    /**
     * One dialog instance is reused for every delete and is also dismissed from
     * onDeleteStateChanged on success.
     */
    private val cleanDialog = CleanerCleanDialog()
    @Inject lateinit var settingsDataManager: SettingsDataManager
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var analyticsFacade: AnalyticsFacade
    /**
     * Passed to the clean dialog together with the selection; nothing else in this class reads it.
     */
    private var totalCount: Int = 0
    private var totalSize: Long = 0
    lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lifecycleScope.launch { updateList() }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here with no parent lets onCreateView simply return binding.root, so this call
        // must come before the view is requested.
        initializeView()
        initializeViewModel()
        selectablePopupDialogFragment = SelectablePopupDialogFragment()
        Analytics.instance().cleanerModuleApk(requireContext())
    }

    private fun initializeView(){
        _binding = FragmentApkFilesBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun initializeViewModel(){
        viewModel = ViewModelProvider(this)[ApkScannerViewModel::class]
    }


    private fun updateList() {
        // Resets the button label to an empty selection before the selected rows are removed.
        binding.btDelete.updateWithText(requireContext(), emptyList<BaseFileModel>())
        adapter.deleteSelectedItems()
    }

    private fun updateListForChunk(list : List<BaseFileModel>) {
        // Removes only the given items, unlike updateList, which removes whatever is currently
        // selected.
        adapter.deleteSelectedItemsChunk(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they can only be attached here, once the view
        // exists.
        analyticsFacade.visitScreen("Cleaner APK Scanner Screen")
        // The adapter is attached before collection starts, so the first DoneWithList has a
        // RecyclerView to fill.
        setupAdapter()
        setupObservers()
        setupComponents()
        populateUI()
        // The button starts disabled, and its visibility afterwards follows onSelectionChanged.
        setupDeleteButton(false)
    }

    private fun onSelectionChanged(list: List<BaseFileModel>) {
        binding.btDelete.let {
            // An empty selection hides the delete button, and any selection shows it with a label
            // built from the selected items.
            if(list.isNotEmpty()) it.visible() else it.gone()
            it.updateWithText(requireContext(), list)
        }

    }

    private fun populateUI() {
        binding.progress.txtProgress.text = getString(R.string.files_continue_to_be_scanned)
        binding.newToolbar.setTitleText(getString(R.string.apk_files))
        binding.chipSort.text = viewModel.getSortOrder()
    }

    private fun setupAdapter() {
        binding.recycler.adapter = adapter
    }

    private fun setupChangeChipSortName(name : String) {
        binding.chipSort.text = name
    }

    private fun setupComponents() {
        binding.apply {
           newToolbar.setOnBackClickListener {
               onBackClicked()
           }

            newToolbar.setOnEndIconClickListener {
                // The binding is passed in explicitly so the toolbar icon can be updated next to
                // selectAll.
                onSelectAllClicked(this)
            }

            chipSort.setOnClickListener {
                onSortChipClicked()
            }

            btDelete.setOnClickListener {
                showCleanDialog()
            }
        }
    }

    private fun showCleanDialog() {
        // Snapshot of the selection when the dialog opens; the premium path deletes this snapshot,
        // while the normal path deletes the list the dialog hands back.
        val list = adapter.getSelectedItems()
        val rme = ResultModuleEnum.APK
        // The module's monetizationSize is handed to the dialog together with the selection and
        // the totals.
        cleanDialog.withBaseFileModel(list, rme, rme.monetizationSize, totalCount, totalSize)
            .onPositiveClicked { listDeleted ->
                onDeleteConfirmed(cleanDialog, this, listDeleted)
            }
            .onPositiveClickedPremium {
                onPremiumDeleteConfirmed(cleanDialog, this, list)
            }
        cleanDialog.show(childFragmentManager, "ApkFiles")
    }

    private fun onBackClicked() {
        goBack()
    }

    private fun onSelectAllClicked(binding: FragmentApkFilesBinding) {
        adapter.selectAll()
        // The icon is chosen after selectAll runs, so it reflects the adapter's state after the
        // toggle.
        binding.newToolbar.setEndIcon(if (adapter.isAllSelected) R.drawable.ic_unselect_all else R.drawable.ic_select_all)
    }

    private fun onSortChipClicked() {
        // These localized labels must stay identical to the ones compared in
        // setupSelectedSortItem, or a choice will match no branch.
        val listSort = listOf(
            resources.getString(R.string.asc_by_date),
            resources.getString(R.string.desc_by_date),
            resources.getString(R.string.asc_by_size),
            resources.getString(R.string.desc_by_size),
        )

        selectablePopupDialogFragment
            .createSelectableDialog(
                false,
                requireContext().resources.getString(R.string.file_sort),
                listSort,
                listOf(viewModel.getSortName())
            )
            .doneListener {
                // Assumes the dialog returns at least one choice, because first() throws on an
                // empty list.
                onSortOptionSelected(it.first())
            }
            .show(childFragmentManager, null)
    }

    private fun onSortOptionSelected(selection: String) {
        setupSelectedSortItem(selection)
    }

    fun onPremiumDeleteConfirmed(dialog: CleanerCleanDialog, fragment: ApkFileFragment, list: List<BaseFileModel>) {
        // Runs in the dialog's lifecycleScope, so the coroutine is cancelled if the dialog is
        // destroyed; the outcome comes back through deleteState, not from this call.
        dialog.lifecycleScope.launch { fragment.viewModel.deleteBaseFileList(list) }
    }

    internal fun onDeleteConfirmed(dialog: CleanerCleanDialog, fragment: ApkFileFragment, listDeleted : List<BaseFileModel>) {
        // Same as the premium path, except the list comes from the dialog's positive callback.
        dialog.lifecycleScope.launch { fragment.viewModel.deleteBaseFileList(listDeleted) }
    }

    private fun setupDeleteButton(isEnable : Boolean) {
        binding.btDelete.isEnabled = isEnable
    }

    private fun disableProgress(){
        // Skips the call when the popup is not attached, for example when a sort is applied while
        // the popup is closed.
        if(selectablePopupDialogFragment.isAdded)
            selectablePopupDialogFragment.disableProgress()
    }

    /**
     * Start shows the scanning label. DoneWithList logs whether results were found, shows either
     * the list or the empty state, and hides the label. All other states are ignored.
     */
    val apkFileCollector = object : FlowCollector<ScanState<ApkModelBO>> {
        override suspend fun emit(value: ScanState<ApkModelBO>) {
            binding.apply {
                when(value){
                    is ScanState.Start -> {
                        progress.scanningText.visibility = View.VISIBLE
                    } is ScanState.DoneWithList -> {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.FileLibraryScanned(
                                feature = "APKs",
                                resultsFound = value.list.isNotEmpty()
                            )
                        )
                        if (!value.list.isNullOrEmpty()) {
                            setupVisibility(true)
                            // Scrolls to the top only after the list diff is committed, so the
                            // scroll applies to the new contents.
                            adapter.submitList(value.list) {
                                recycler.scrollToPosition(0)
                            }
                            // Refreshes the chip, since a new scan result may come in an order the
                            // view model reports.
                            chipSort.text = viewModel.getSortOrder()
                        } else {
                            setupVisibility(false)
                        }
                        progress.scanningText.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }

    }

    private fun setupObservers() {
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, so collection lasts as long as the
            // fragment, not just its view.
            viewModel.getApkFiles().collect(apkFileCollector)
        }

        viewModel.deleteState.observe(viewLifecycleOwner) {
            onDeleteStateChanged(it)
        }
    }

    private fun onDeleteStateChanged(state : DeleteState<BaseFileModel>) {
        // IntentSender hands the system confirmation to the launcher. Success logs the deletion,
        // sends premium users to the result screen, and drops the deleted items from the adapter.
        // Other states do nothing.
        when(state) {
            is DeleteState.IntentSender -> {
                intentSenderLauncher.launch(state.intentSender)
            }
            is DeleteState.Success -> {
                analyticsFacade.trackEvent(AnalyticsEvent.FilesDeletedOrOptimized(feature = "APKs"))
                if(premiumManager.getPremium()){
                    cleanDialog.dismiss()
                    cleanDialog.goToResultAct()
                }
                // Runs for premium and non-premium users alike, after any dialog navigation.
                updateListForChunk(list = state.list)
            }
        }
    }

    private fun setupSelectedSortItem(it: String) {
        val ascByDate = R.string.asc_by_date
        val descByDate = R.string.desc_by_date
        val ascBySize = R.string.asc_by_size
        val descBySize = R.string.desc_by_size

            // The selection is matched against localized strings, and an unmatched string changes
            // nothing. The date branches cast every item to DocumentModelBO and also call
            // switchSortOrder; the size branches do neither. For example, sizes 3, 10 and 5 with
            // descending size become 10, 5, 3.
            when(it) {
                resources.getString(ascByDate) -> {
                    viewModel.sortOrderSwitch(resources.getString(ascByDate))
                    setupChangeChipSortName(resources.getString(ascByDate))
                    viewModel.switchSortOrder()
                    // A new sorted copy is submitted instead of sorting in place, so the adapter
                    // diffs the old list against the new one.
                    adapter.submitList(adapter.currentList.sortedBy { (it as DocumentModelBO).date }) { resetScrollAfterSort() }
                }
                resources.getString(descByDate) -> {
                    viewModel.sortOrderSwitch(resources.getString(descByDate))
                    setupChangeChipSortName(resources.getString(descByDate))
                    viewModel.switchSortOrder()
                    adapter.submitList(adapter.currentList.sortedByDescending { (it as DocumentModelBO).date }) { resetScrollAfterSort() }
                }
                resources.getString(ascBySize) -> {
                    viewModel.sortOrderSwitch(resources.getString(ascBySize))
                    setupChangeChipSortName(resources.getString(ascBySize))
                    adapter.submitList(adapter.currentList.sortedBy { it.size }) { resetScrollAfterSort() }
                }
                resources.getString(descBySize) -> {
                    viewModel.sortOrderSwitch(resources.getString(descBySize))
                    setupChangeChipSortName(resources.getString(descBySize))
                    adapter.submitList(adapter.currentList.sortedByDescending { it.size }) { resetScrollAfterSort() }
                }
            }
    }

    private fun resetScrollAfterSort() {
        // Called after submitList commits, so the scroll acts on the sorted order and the popup's
        // progress stops only once the sort is shown.
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }

    private fun setupVisibility(isVisible : Boolean) {
        binding.apply {
            // The select-all icon is shown only when there are files to select.
            newToolbar.setEndIconVisibility(isVisible)
            if(isVisible) {
                llHaveFile.visibility = View.VISIBLE
                llNoFile.visibility = View.GONE
            } else {
                llHaveFile.visibility = View.GONE
                llNoFile.visibility = View.VISIBLE
            }
        }
    }



}
