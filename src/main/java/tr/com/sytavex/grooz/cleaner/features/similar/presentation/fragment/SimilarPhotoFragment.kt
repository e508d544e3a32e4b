/*
 * Shows groups of similar photos produced by a scan flow and lets the user select and delete them.
 * The binding, view model and clean dialog are created in onCreate; onCreateView then creates the
 * adapter and starts collecting the scan flow. Intermediate and final scan lists go to the adapter
 * and are summed into totals, but intermediate lists only replace the adapter data while the
 * atomic flag is true, and onListUpdated clears that flag whenever the adapter reports a non-empty
 * list. Deletion starts in the clean dialog, runs through the view model, and comes back through
 * deleteState, which either launches a system confirmation or removes the deleted chunk from the
 * adapter.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.presentation.fragment

import timber.log.Timber
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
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
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentSimiliarBinding
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import tr.com.sytavex.grooz.cleaner.features.similar.presentation.viewmodel.SimilarPhotoViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Hilt fills the three injected fields before onCreate runs, so onViewCreated and
 * onDeleteStateChanged can use them without checks.
 */
@AndroidEntryPoint
class SimilarPhotoFragment : Hilt_SimilarPhotoFragment() {
    // True while nothing is selected, so incoming scan results may replace the adapter data
    private val atomic = AtomicBoolean(true)

    /**
     * Inflated once in onCreate without a parent, so the same root view is returned from every
     * onCreateView call and outlives any single view lifecycle.
     */
    private lateinit var binding: FragmentSimiliarBinding
    /**
     * Created in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var adapter: BaseNestedFileAdapter
    /**
     * A single dialog instance serves every delete click, and the same instance is dismissed after
     * a premium deletion succeeds.
     */
    private lateinit var cleanerDialog: CleanerCleanDialog

    /**
     * The total byte size and item count over all groups of the latest non-empty scan list; groups
     * [[100, 200], [50]] give 350 and 3, and both values are passed to the clean dialog.
     */
    private var totalSize: Long = 0
    private var totalCount: Int = 0

    @Inject
    lateinit var settingsDataManager: SettingsDataManager

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    @Inject
    lateinit var premiumManager: PremiumManager

    private lateinit var viewModel: SimilarPhotoViewModel

    // On Android 10 the user confirms the deletion in a system dialog; refresh the list once accepted
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onIntentSenderResult(result)
        }

    /**
     * Only an accepted confirmation on Android 10 or newer triggers updateList, which drops the
     * currently selected items from the adapter; a cancelled dialog leaves the list as it is.
     */
    fun onIntentSenderResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                lifecycleScope.launch {
                    updateList()
                }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating here rather than in onCreateView means setupObservers and setupComponents
        // already have a binding when onCreateView runs.
        binding = FragmentSimiliarBinding.inflate(LayoutInflater.from(requireContext()))
        viewModel = ViewModelProvider(this)[SimilarPhotoViewModel::class.java]
        cleanerDialog = CleanerCleanDialog()
        Analytics.instance().cleanerModuleSimilar(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter and its callback must be set before setupObservers, which attaches the
        // adapter to the recycler and starts the scan collection that fills it.
        return binding.root.also {
            adapter = BaseNestedFileAdapter(context = requireContext())
            adapter.listChangedCallback = { list -> onListUpdated(list) }
            Timber.tag("SimilarFinder1")
            Timber.d("onCreateView")
            setupObservers()
            setupComponents()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("SimilarFinder1")
        Timber.d("onPause")
    }

    override fun onStart() {
        super.onStart()
        Timber.tag("SimilarFinder1")
        Timber.d("onStart")
    }

    override fun onStop() {
        super.onStop()
        Timber.tag("SimilarFinder1")
        Timber.d("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Cleaner Similar Photos Screen")
        binding.apply {
            progress.txtProgress.text =
                getString(R.string.similiar_files_continue_to_be_scanned)
            newToolbar.setTitleText(getString(R.string.similiar_photos))
            recycler.apply {
                // Caches up to 100 item views and prefetches 10 rows on the first layout; removing
                // the item animator makes data replacements and removals show at once, without
                // animations.
                setItemViewCacheSize(100)
                setHasFixedSize(true)

                val layoutManager = LinearLayoutManager(this@SimilarPhotoFragment.context)
                layoutManager.isItemPrefetchEnabled = true
                layoutManager.initialPrefetchItemCount = 10
                this.layoutManager = layoutManager

                this.itemAnimator = null
            }
        }
    }

    private fun setupComponents() {
        binding.apply {
            btDelete.setOnClickListener { onDeleteButtonClick() }
            newToolbar.setOnBackClickListener { onBackClicked() }
            newToolbar.setOnEndIconClickListener { onSelectAllClicked(this) }
        }
    }

    /**
     * Start shows the scanning text, LoadingWithList carries a partial result, and
     * DoneWithListCompletely carries the final list; every other state is ignored.
     */
    private val similarCollector = FlowCollector<ScanState<List<MediaModelBO>>> { scanState ->
        when (scanState) {
            is ScanState.Start -> {
                binding.progress.scanningText.visibility = View.VISIBLE
            }

            is ScanState.ProgressSimilar -> {
                updateUIProgress(scanState)
            }

            is ScanState.LoadingWithList -> {
                updateUIDone(scanState)
            }

            is ScanState.DoneWithListCompletely -> {
                completelyDone(scanState);
            }

            else -> {
            }
        }
    }

    /**
     * The flow is collected in the fragment's lifecycleScope, so it keeps running across view
     * recreation until the fragment is destroyed, whereas deleteState stops with the view
     * lifecycle.
     */
    private fun setupObservers() {
        binding.recycler.adapter = adapter
        adapter.fragmentManager = childFragmentManager
        lifecycleScope.launch {
            Timber.tag("Similar")
            Timber.d(" SimilarPhotoFragment - setupObservers")
            viewModel.getSimilarPhoto().collect(similarCollector)
        }

        viewModel.deleteState.observe(viewLifecycleOwner) { onDeleteStateChanged(it) }
    }

    /**
     * An empty list shows the not-found views; otherwise the adapter data is replaced only while
     * nothing is selected, so a partial result cannot wipe the user's selection, but the totals
     * are recomputed in both cases.
     */
    private fun updateUIDone(scanState: ScanState.LoadingWithList<List<MediaModelBO>>) {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.newToolbar.setEndIconVisibility(scanState.list.isNotEmpty())
            if (scanState.list.isEmpty()) {
                binding.progress.scanningText.visibility = View.GONE
                binding.imgNoFound.visibility = View.VISIBLE
                binding.txtNoFound.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.not_found_text)
                }
            } else {
                if (atomic.get())
                    adapter.setPaginatedData(scanState.list.toMutableList())

                totalSize = 0
                totalCount = 0
                for (group in scanState.list) {
                    for (bo in group) {
                        totalSize += bo.size
                        totalCount++
                    }
                }
            }
        }
    }

    /**
     * The final list first sends a scan analytics event saying whether anything was found, then
     * updates the UI the same way as a partial result.
     */
    private fun completelyDone(scanState: ScanState.DoneWithListCompletely<List<MediaModelBO>>) {
        analyticsFacade.trackEvent(
            AnalyticsEvent.FileLibraryScanned(
                "Similar Photos",
                scanState.list.isNotEmpty()
            )
        );
        // Setting the flag first means the final list always replaces the adapter data, even if
        // the user had already selected items from a partial list.
        atomic.set(true)
        lifecycleScope.launch(Dispatchers.Main) {
            binding.newToolbar.setEndIconVisibility(scanState.list.isNotEmpty())
            if (scanState.list.isEmpty()) {
                binding.progress.scanningText.visibility = View.GONE
                binding.imgNoFound.visibility = View.VISIBLE
                binding.txtNoFound.apply {
                    visibility = View.VISIBLE
                    text = getString(R.string.not_found_text)
                }
            } else {
                if (atomic.get())
                    adapter.setPaginatedData(scanState.list.toMutableList())

                totalSize = 0
                totalCount = 0
                for (group in scanState.list) {
                    for (bo in group) {
                        totalSize += bo.size
                        totalCount++
                    }
                }
            }
        }
        // Runs after the list update and hides the scanning text whether or not anything was
        // found.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progress.scanningText.visibility = View.GONE
        }
    }

    private fun updateUIProgress(scanState: ScanState.ProgressSimilar) {
    }


    internal fun updateList() {
        adapter.deleteSelectedItems()
    }

    /**
     * Removes only the models the view model reported as deleted, unlike updateList, which removes
     * whatever is currently selected.
     */
    private fun updateListForChunk(deletedList: List<BaseFileModel>) {
        adapter.deleteSelectedItemsChunk(deletedList)
    }

    private fun onDeleteButtonClick() {
        // The selection is read once here, so changing the selection while the dialog is open does
        // not change which list the callbacks receive.
        val list = adapter.getSelectedItems()
        cleanerDialog
            .withBaseFileModel(
                list,
                ResultModuleEnum.SIMILAR,
                ResultModuleEnum.SIMILAR.monetizationSize,
                totalCount,
                totalSize
            )
            .onPositiveClicked { listDeleted ->
                onCleanDialogConfirmed(list, listDeleted)
            }
            .onPositiveClickedPremium {
                onPremiumCleanConfirmed(list)
            }
            .show(childFragmentManager, "Similar")
    }

    /**
     * The file deletion and the local database cleanup run one after the other in a single
     * coroutine, both using the list that the dialog returns.
     */
    private fun onCleanDialogConfirmed(
        list: List<BaseFileModel>,
        listDeleted: List<BaseFileModel>
    ) {
        lifecycleScope.launch {
            viewModel.deleteBaseFileList(listDeleted)
            viewModel.deleteLocalDbSimilarPhoto(listDeleted)
        }
    }

    /**
     * On the premium path the whole selected list is deleted, both from storage and from the local
     * database.
     */
    internal fun onPremiumCleanConfirmed(list: List<BaseFileModel>) {
        lifecycleScope.launch {
            viewModel.deleteBaseFileList(list)
            viewModel.deleteLocalDbSimilarPhoto(list)
        }
    }

    private fun onBackClicked() {
        goBack()
    }

    private fun onSelectAllClicked(binding: FragmentSimiliarBinding) {
        binding.apply {
            lifecycleScope.launch {
                adapter.selectAll()
            }
            // The end icon shows the unselect icon when the adapter reports that everything is
            // selected, and the select icon otherwise.
            newToolbar.setEndIcon(
                if (adapter.isAllSelected)
                    R.drawable.ic_unselect_all
                else
                    R.drawable.ic_select_all
            )

        }
    }

    /**
     * IntentSender needs user confirmation, which comes back through onIntentSenderResult; Success
     * tracks the deletion, sends premium users from the dialog to the result screen, and then
     * prunes the adapter; other states are ignored.
     */
    private fun onDeleteStateChanged(state: DeleteState<BaseFileModel>) {
        when (state) {
            is DeleteState.IntentSender -> intentSenderLauncher.launch(state.intentSender)
            is DeleteState.Success -> {
                analyticsFacade.trackEvent(
                    AnalyticsEvent.FilesDeletedOrOptimized("Similar Photos")
                )
                if (premiumManager.premium) {
                    cleanerDialog.dismiss()
                    cleanerDialog.goToResultAct()
                }
                updateListForChunk(state.list);
            }
        }
    }

    private fun onListUpdated(list: List<BaseFileModel>) {
        Timber.tag("listChanged")
        Timber.d("list: $list")
        Timber.tag("listChanged")
        Timber.d("list.size: ${list.size}")
        Timber.tag("listChanged")
        Timber.d("************************************************")

        // A non-empty list marks a selection as present, which stops partial scan results from
        // replacing the data and shows the delete button; an empty list does the reverse.
        if (list.isNotEmpty()) {
            atomic.set(false)
            binding.btDelete.visible()
        } else {
            atomic.set(true)
            binding.btDelete.gone()
        }
        // The button label is refreshed from the reported list every time, including when the
        // button is hidden.
        binding.btDelete.updateWithText(requireContext(), list)
    }
}
