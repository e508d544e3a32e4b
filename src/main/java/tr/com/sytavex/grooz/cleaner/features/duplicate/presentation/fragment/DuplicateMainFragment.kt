/*
 * Shows the duplicate photos, videos or files found by a scan and deletes the groups the user
 * selects. The "type" argument picks the media kind. The matching view-model flow is collected
 * into duplicateCollector, which drives the progress text and then fills the adapter and the
 * running totals. Adapter selection changes show or hide the delete button. That button opens
 * CleanerCleanDialog with the selection, the per-type limit and the totals. Deletion outcomes come
 * back through deleteState: either a system IntentSender confirmation, or a Success chunk that is
 * subtracted from the totals and removed from the adapter.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.fragment

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults
import tr.com.sytavex.common.extension.goBack
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.R as AppResources
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseNestedFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerCleanDialog
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentDuplicateMainBinding
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType.FILE
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType.PHOTO
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType.VIDEO
import tr.com.sytavex.grooz.cleaner.features.duplicate.presentation.viewmodel.DuplicateViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import timber.log.Timber

@AndroidEntryPoint
class DuplicateMainFragment : Hilt_DuplicateMainFragment() {
    @Inject
    lateinit var settingsDataManager: SettingsDataManager
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    private lateinit var viewModel: DuplicateViewModel
    /**
     * Stays FILE when no "type" argument is given; onViewCreated and the other type switches rely
     * on it already being final by then.
     */
    private var type = FILE

    private lateinit var binding: FragmentDuplicateMainBinding
    private lateinit var adapter: BaseNestedFileAdapter

    /**
     * Created once in onCreate and reused for every delete click; premium users get it dismissed
     * on each delete success.
     */
    lateinit var cleanerDialog: CleanerCleanDialog

    /**
     * Holds the selection captured at the last delete click; the premium delete path deletes
     * exactly this list.
     */
    lateinit var list: List<BaseFileModel>
    /**
     * Totals over every scanned model, set in populateToUI and reduced per deleted chunk; both are
     * handed to the delete dialog.
     */
    private var totalSize: Long = 0
    private var totalCount = 0
    @Inject
    lateinit var premiumManager: PremiumManager
    /**
     * Starts with the file limit and is replaced by the photo, video or file limit in
     * onViewCreated; it reaches the dialog as its delete limit.
     */
    var monetizationSize =
        HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_files_delete_limit

    var TAG = "Duplicate"

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; the outcome goes to onIntentSenderResult.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        onIntentSenderResult(result)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Inflated without a parent at attach time, so onCreateView only hands back this already
        // built root.
        binding = FragmentDuplicateMainBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the scan and delete state live as long as the fragment, not
        // the activity.
        viewModel = ViewModelProvider(
            this
        )[DuplicateViewModel::class.java]

        cleanerDialog = CleanerCleanDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.root

        (arguments?.get("type") as String?)?.let {
            type = when(it) {
                PHOTO.name -> {
                    Analytics.instance().cleanerModuleDuplicatePhotos(requireContext())
                    PHOTO
                }
                VIDEO.name -> {
                    Analytics.instance().cleanerModuleDuplicateVideos(requireContext())
                    VIDEO
                }
                FILE.name -> {
                    Analytics.instance().cleanerModuleDuplicate(requireContext())
                    FILE
                }
                else -> PHOTO
            }
        }
        adapter = BaseNestedFileAdapter(context = requireContext())

        // Receives the current selection after each change and passes it to onSelectionChanged.
        adapter.listChangedCallback = {
            onSelectionChanged(it)
        }

        binding.recycler.adapter = adapter

        // Must follow the adapter setup above, because setupObservers assigns
        // adapter.fragmentManager and the collector fills this adapter.
        setupObservers()
        setupComponents()

        binding.btDelete.setOnClickListener {
            onDeleteButtonClicked(it)
        }
        Timber.tag("DuplicateFirebase")
        Timber.d(HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_files_delete_limit.toString())

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        sendVisitScreenEvent()

        // The limit is read again per type here, after type has been resolved in onCreateView.
        when(type) {
            PHOTO -> {
                binding.progress.txtProgress.text = getString(AppResources.string.duplicate_photos_continue_to_be_scanned)
                binding.newToolbar.setTitleText(getString(AppResources.string.duplicate_photo))
                monetizationSize = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_photo_delete_limit
            }
            VIDEO -> {
                binding.progress.txtProgress.text = getString(AppResources.string.duplicate_videos_continue_to_be_scanned)
                binding.newToolbar.setTitleText(getString(AppResources.string.duplicate_video))
                monetizationSize = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_video_delete_limit
            }
            FILE -> {
                binding.progress.txtProgress.text = getString(AppResources.string.duplicate_files_continue_to_be_scanned)
                binding.newToolbar.setTitleText(getString(AppResources.string.duplicate_files))
                monetizationSize = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_CLEANER_MONETIZATION).duplicate_files_delete_limit
            }
        } }

    private fun setupObservers() {
        adapter.fragmentManager = childFragmentManager
        // Both calls only register an observer or launch a child coroutine, so the scan collection
        // starts without waiting on delete state.
        lifecycleScope.launch {
            observeDeleteState()
            collectDuplicateData()
        }
    }

    /**
     * Start shows the scanning text and Progress rewrites it. DoneWithList fills the screen and
     * logs whether anything was found. Every other state is ignored.
     */
    private val duplicateCollector = object : FlowCollector<ScanState<List<BaseFileModel>>> {
        override suspend fun emit(value: ScanState<List<BaseFileModel>>) {
            when (value) {
                is ScanState.Start -> {
                    binding.progress.scanningText.isVisible = true
                }
                is ScanState.Progress -> updateUIProgress(value)
                is ScanState.DoneWithList -> {
                    updateUIDone(value, getTextToType())
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.FileLibraryScanned(
                            "Duplicate ${type.name}",
                            value.list.isNotEmpty()
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Each collection runs in the fragment's lifecycleScope, so it lasts until the fragment is
     * destroyed rather than until its view is.
     */
    private fun collectDuplicateData() {
        when (type) {
            PHOTO -> {
                lifecycleScope.launch {
                    viewModel.getDuplicatePhoto()
                        .collect(duplicateCollector)
                }

            }
            VIDEO -> {
                lifecycleScope.launch {
                    viewModel.getDuplicateVideo().collect(duplicateCollector)
                }

            }
            FILE -> {
                lifecycleScope.launch {
                    viewModel.getDuplicateFile().collect(duplicateCollector)
                }

            }
        }
    }

    /**
     * Resolves the toolbar title for the current type; for photos it also switches TAG to
     * "Duplicate_Photo".
     */
    private fun getTextToType(): String {
        return when(type) {
            PHOTO -> {
                TAG = "Duplicate_Photo"
                getString(AppResources.string.duplicate_photo) }
            VIDEO -> getString(AppResources.string.duplicate_video)
            FILE -> getString(AppResources.string.duplicate_files)
        }
    }

    /**
     * Tells the delete dialog which result module to open after cleaning.
     */
    private fun getToModule (): ResultModuleEnum {
        return when(type) {
            PHOTO -> { ResultModuleEnum.DUPLICATE_PHOTO }
            VIDEO -> { ResultModuleEnum.DUPLICATE_VIDEO }
            FILE -> {ResultModuleEnum.DUPLICATE_FILES  }
        }
    }

    private fun observeDeleteState() {
        viewModel.deleteState.observe(viewLifecycleOwner) {
            onDeleteStateChanged(it)
        }
    }

    /**
     * DeleteState variants other than IntentSender and Success fall through without any action.
     */
    private fun onDeleteStateChanged(it: DeleteState<BaseFileModel>) {
        when (it) {
            is DeleteState.IntentSender -> {
                intentSenderLauncher.launch(it.intentSender)
            }
            is DeleteState.Success -> {
                handleDeleteSuccess(it)
            }
        }
    }

    /**
     * Analytics and the list update happen for every success. Only premium users get the dialog
     * closed and the result screen opened here.
     */
    private fun handleDeleteSuccess(it: DeleteState.Success<BaseFileModel>) {
        analyticsFacade.trackEvent(
            AnalyticsEvent.FilesDeletedOrOptimized(
                "Duplicate ${type.name}"
            )
        )
        if (premiumManager.getPremium()) {
            cleanerDialog.dismiss()
            cleanerDialog.goToResultAct()
        }

        updateListForChunk(it.list)
    }

    /**
     * Example: a chunk of three models sized 10, 20 and 30 lowers totalCount by 3 and totalSize by
     * 60 before the adapter drops them.
     */
    private fun updateListForChunk(list: List<BaseFileModel>) {
        totalCount -= list.size
        totalSize -= list.sumOf { it.size }
        adapter.deleteSelectedItemsChunk(list)
    }

    /**
     * Any result other than RESULT_OK leaves the adapter untouched; below Android 10 this callback
     * changes nothing.
     */
    fun onIntentSenderResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // From Android 10 on, the selected items are removed here after the user confirms
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                lifecycleScope.launch {
                    updateList()
                }
            }
        }
    }

    /**
     * Removes whatever is selected in the adapter at this moment, not a list carried in the
     * result.
     */
    internal fun updateList() {
        adapter.deleteSelectedItems()
    }

    private fun setupComponents() {
        binding.newToolbar.setOnBackClickListener(this::onToolbarBackClicked)
        binding.newToolbar.setOnEndIconClickListener { onEndIconClicked(binding, it) }
        Timber.tag("DELETE")
        Timber.d("${binding.btDelete.isClickable}--${binding.btDelete.isFocusable}")
    }

    private fun onToolbarBackClicked(view: View) {
        goBack()
    }

    private fun onEndIconClicked(
        binding: FragmentDuplicateMainBinding,
        it: View
    ) {
        // The icon below is chosen from isAllSelected as read right after selectAll is launched,
        // toggling between select-all and unselect-all.
        lifecycleScope.launch {
            adapter.selectAll()
        }
        binding.newToolbar.setEndIcon(
            if (adapter.isAllSelected) {
                AppResources.drawable.ic_unselect_all
            } else AppResources.drawable.ic_select_all
        )
    }

    /**
     * The selection is stored in list before the dialog opens, since the premium callback deletes
     * that stored list rather than one passed back.
     */
    private fun onDeleteButtonClicked(it: View) {
        val getSelectedList = adapter.getSelectedItems()
        list = getSelectedList

        cleanerDialog
            .withBaseFileModel(list, getToModule(), monetizationSize, totalCount, totalSize)
            .onPositiveClicked { listDeleted ->
                onDeleteConfirmed(listDeleted)
            }.onPositiveClickedPremium {
                onPremiumDeleteClicked()
            }
            .show(childFragmentManager, "DuplicateMain")
    }

    /**
     * Deletes the full stored selection, whereas onDeleteConfirmed deletes the list the dialog
     * hands back.
     */
    private fun onPremiumDeleteClicked() {
        lifecycleScope.launch {
            viewModel.deleteBaseFileList(list)
        }
    }

    private fun onDeleteConfirmed(listDeleted: List<BaseFileModel>) {
        lifecycleScope.launch {
            viewModel.deleteBaseFileList(listDeleted)
        }
    }

    /**
     * An empty selection hides the button, but its text is still updated with the empty list.
     */
    private fun onSelectionChanged(list: List<BaseFileModel>) {
        if (list.isNotEmpty()) {
            binding.btDelete.visible()
        } else {
            binding.btDelete.gone()
        }

        binding.btDelete.updateWithText(requireContext(), list)
    }

    private fun sendVisitScreenEvent() {
        val screenName = when (type) {
            PHOTO -> "Cleaner Duplicate Photos Screen"
            VIDEO -> "Cleaner Duplicate Videos Screen"
            FILE -> "Cleaner Duplicate Files Screen"
        }

        analyticsFacade.visitScreen(screenName)
    }

    /**
     * Runs on the main dispatcher; the toolbar's select-all icon is shown only when the scan found
     * at least one group.
     */
    private fun updateUIDone(
        it: ScanState.DoneWithList<List<BaseFileModel>>,
        textResId: String
    ) = lifecycleScope.launch(Dispatchers.Main) {
        binding.newToolbar.setEndIconVisibility(it.list.isNotEmpty())

        if (it.list.isEmpty()) {
            handleNotFound()
        } else {
            populateToUI(it.list, textResId)
        }
    }

    /**
     * The list holds groups of duplicates. Example: groups [[5, 5], [7, 7, 7]] by size give
     * totalCount 5 and totalSize 31.
     */
    private fun populateToUI(list: List<List<BaseFileModel>>, textResId: String) {
        binding.gifScanning.isVisible = false
        binding.txtScanning.isVisible = false


        adapter.submitList(list.toMutableList())
        binding.progress.scanningText.isVisible = false

        // Totals are passed on to the delete dialog
        totalSize = 0
        totalCount = 0
        list.forEach {
            it.forEach { model ->
                totalSize += model.size
                totalCount++
            }
        }
    }

    /**
     * Empty-result state: the scanning indicators are hidden and the not-found image and text are
     * shown instead.
     */
    private fun handleNotFound() {
        binding.progress.scanningText.isVisible = false
        binding.imgNoFound.isVisible = true
        binding.txtNoFound.isVisible = true
        binding.txtNoFound.text = getString(AppResources.string.not_found_text)


        binding.gifScanning.isVisible = false
        binding.txtScanning.isVisible = false
    }

    /**
     * The scan message is appended after the localized scanning word and "...%", and the update
     * runs on the main dispatcher.
     */
    private fun updateUIProgress(it: ScanState.Progress) = lifecycleScope.launch(Dispatchers.Main) {
        binding.txtScanning.text = getString(tr.com.sytavex.common.R.string.scanning) + "...% ${it.message}"
        Timber.tag("Duplicate")
        Timber.d("FRAGMENT-PROGRESS - ${it.message}")
    }

}
