/*
 * Shows the device's photos or videos in a grid so the user can pick items to compress; the shared
 * view model's isVideoCompress flag picks the mode everywhere. onAttach inflates the layout, gets
 * the activity-scoped CompressViewModel and starts a scan, and its collectors fill the adapter,
 * the album list and the chips. Selection changes come back from the adapter through
 * listChangedCallback and reach the view model via setMedias, with video picks capped at five. The
 * sort chip reorders the adapter's current list in place, the album chip switches the album and
 * rescans, and the compress button navigates to the config screen by deep link.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import results.ResultPair
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.extension.Permission
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.gone
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.AlbumModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.CompressImageModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.SelectablePopupDialogFragment
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.updateWithText
import tr.com.sytavex.grooz.cleaner.databinding.FragmentImageCompressBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.activity.CompressGenericActivity
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.adapter.CompressBaseFileAdapter
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel

@AndroidEntryPoint
class ImageListFragment : Hilt_ImageListFragment() {
    /**
     * Inflated in onAttach rather than onCreateView, so it already exists when the scan collectors
     * started in onAttach write to it.
     */
    private lateinit var _binding: FragmentImageCompressBinding
    private val binding: FragmentImageCompressBinding
        get() = _binding

    /**
     * Taken from requireActivity(), so this instance is shared with every fragment of the same
     * activity that asks for it, including the selected media and the mode flag.
     */
    private lateinit var viewModel: CompressViewModel

    /**
     * Rebuilt on every read: the localized "all" entry first, then each non-null bucketName, with
     * duplicates removed. For example, albums Camera, Camera and Downloads give [all, Camera,
     * Downloads].
     */
    private val albumNameList: ArrayList<String> get() = ArrayList((listOf(getString(R.string.all)) + albumList.mapNotNull { it.bucketName }).distinct())

    private lateinit var selectablePopupDialogFragment: SelectablePopupDialogFragment

    private val adapter = CompressBaseFileAdapter()
    /**
     * Only imagesCollector appends to this list and nothing in this class clears it, so in video
     * mode it stays empty apart from the "all" entry.
     */
    private val albumList = mutableListOf<AlbumModel>()

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * binding and viewModel must be assigned before getMediaList, because the collectors it starts
     * read both.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _binding = FragmentImageCompressBinding.inflate(LayoutInflater.from(requireContext()))
        viewModel = ViewModelProvider(requireActivity()).get(CompressViewModel::class.java)

        getMediaList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setupComponents()
        populateUI()
        handleClickEvents()
        // Runs last because a "path_list" argument navigates away at once.
        handleArguments()

        // One dialog instance is reused by both the sort picker and the album picker.
        selectablePopupDialogFragment = SelectablePopupDialogFragment()

        // The adapter calls this on each selection change with the selected items and a position,
        // which setupSelectedItems treats as -1 for a bulk change. In video mode the button label
        // counts at most five items, so seven selected videos read as five.
        adapter.listChangedCallback = { list, position ->
            setupSelectedItems(list, position)
            setupCompressButton(list.isNotEmpty())

            // ✅ Video selection mantığı
            val limitedList = if (viewModel.isVideoCompress) {
                // minOf keeps the subList in range when fewer than five are selected.
                list.subList(0, minOf(list.size, 5))
            } else {
                list
            }

            binding.btnCompress.updateWithText(
                requireContext(),
                limitedList,
                R.string.compress_with_count,
                R.string.compress_with_count,
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Recomputed from the adapter items' isSelected flags, so the button matches the list each
        // time the fragment returns to the foreground.
        val isAnySelected = adapter.currentList.any { it.isSelected }
        setupCompressButton(isAnySelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scanning text under the progress view depends on the mode.
        val message = if (viewModel.isVideoCompress) {
            getString(R.string.videos_continue_to_be_scanned)
        } else {
            getString(R.string.images_continue_to_be_scanned)
        }
        binding.progress.txtProgress.setText(message)

        // The analytics screen name is chosen by mode, so photo and video visits are recorded
        // separately.
        analyticsFacade.visitScreen(
            if (viewModel.isVideoCompress) {
                "Cleaner Compress Videos Screen"
            } else {
                "Cleaner Compress Photos Screen"
            }
        )
    }

    /**
     * Photo mode passes the selection straight to the view model. In video mode, more than five
     * selected shows a toast. A single tap only reverts and redraws the tapped row, and this
     * branch does not call setMedias. A bulk change with position -1 clears everything and selects
     * the first five of the list. For example, select-all on eight videos leaves items 0 to 4
     * selected.
     */
    private fun setupSelectedItems(
        list: List<BaseFileModel>,
        position: Int?,
    ) {
        // Eğer videoCompress ise
        if (viewModel.isVideoCompress) {
            if (list.size > 5) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.max_selected_video_size),
                    Toast.LENGTH_SHORT
                ).show()

                if (position != -1) {
                    // Tıklanan elemanı geri seçimden çıkar
                    adapter.currentList[position!!].isSelected = false
                    adapter.notifyItemChanged(position)
                } else {
                    // Tüm seçimi sıfırla ve ilk 5 eleman otomatik seçilsin
                    list.forEach { it.isSelected = false }
                    // When the loop ends, the first five of the list are selected, the whole
                    // adapter has been redrawn, and the view model holds the first five rows of
                    // the adapter's list.
                    for (i in 0 until 5) {
                        list[i].isSelected = true
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)

                        val limitedList = adapter.currentList.subList(0, 5)
                        viewModel.setMedias(limitedList)
                    }
                }
            } else {
                // Normal seçim
                viewModel.setMedias(list)
            }
        } else {
            // Foto için normal davranış
            viewModel.setMedias(list)
        }
    }


    /**
     * Builds an implicit deep-link request and resolves it through this fragment's NavController.
     * The graph must declare this URI or navigate throws.
     */
    private fun setupNavigateMediaConfig() {
        val deeplink = Uri.parse("android-app://grooz/mediaList_to_mediaConfig")
        val options = NavDeepLinkRequest(deeplink, null, null)
        findNavController(this).navigate(options)
    }

    /**
     * It only proceeds when checkPermissions returns true. Otherwise a permission request has just
     * been launched and the user must trigger this again. The flag is set before the new activity
     * starts, and then the current activity is finished.
     */
    private fun goToImageCompress(isVideoCompress: Boolean) {
        if (checkPermissions()) {
            PreventDismissHelper.cleanerPreventDismiss = true
            val intent = Intent(requireActivity(), CompressGenericActivity::class.java)
            intent.putExtra("isVideoCompress", isVideoCompress)
            startActivity(intent)
            requireActivity().finish()
        }
    }


    /**
     * Holds the size-logging collector so that a later calculateCompressedSize call can cancel it.
     */
    private var compressedSizeJob: Job? = null

    /**
     * Each call cancels the previous collector and launches a new one in lifecycleScope. It stays
     * active until the next call or until the fragment is destroyed, and only logs the size.
     */
    private fun calculateCompressedSize() {
        compressedSizeJob?.cancel()
        compressedSizeJob = lifecycleScope.launch {
            viewModel.totalFileSize.collect {
                Timber.d(it.bytesToHuman())
            }
        }
    }

    /**
     * It returns true only for NONE. The other two cases launch a request, whose result arrives
     * later, and return false. On MANAGE_ALL_FILES below Android R nothing is launched.
     */
    private fun checkPermissions(): Boolean {
        var isPermissionGranted = false
        when (Permission.checkFileReadPermissions(requireContext())) {
            Permission.PERMISSIONS_NEEDED.MANAGE_ALL_FILES -> {
                if (SDK_INT >= Build.VERSION_CODES.R) {
                    permissionContractActivity.launch(
                        Permission.getManageAllFilesIntent(
                            requireContext(),
                        ),
                    )
                }
            }

            Permission.PERMISSIONS_NEEDED.WRITE -> {
                permissionContract.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            Permission.PERMISSIONS_NEEDED.NONE -> {
                isPermissionGranted = true
            }
        }
        return isPermissionGranted
    }

    /**
     * Registered in a property initializer, because registerForActivityResult must be called
     * before the fragment is started. The result only shows a toast if access is still missing; it
     * does not retry or go on.
     */
    private val permissionContractActivity =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast
                        .makeText(
                            requireContext(),
                            "Allow permission for storage access!",
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }

    /**
     * A denied write permission closes the whole activity.
     */
    private val permissionContract =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            if (!it) {
                requireActivity().finish()
            }
        }

    /**
     * Called from onAttach and after an album choice. Each call launches a new collection in
     * lifecycleScope for the flow that matches the mode.
     */
    private fun getMediaList() {
        lifecycleScope.launch {
            if (viewModel.isVideoCompress) {
                viewModel.getVideosWithAlbum().collect(videoCollector)
            } else {
                viewModel.getImagesWithAlbums().collect(imagesCollector)
            }
        }
    }

    /**
     * Intermediate DoneWithList emissions are ignored, so the grid is only filled once
     * DoneWithListCompletely arrives with the full list.
     */
    private val videoCollector =
        FlowCollector<ScanState<MediaModelBO>> {
            when (it) {
                is ScanState.Start -> {
                    binding
                        .progress.scanningText
                        .visible()
                }

                is ScanState.DoneWithList -> {
                }

                is ScanState.DoneWithListCompletely -> {
                    analyticsFacade.trackEvent(
                        AnalyticsEvent.FileLibraryScanned(
                            "Optimize Videos",
                            it.list.isNotEmpty(),
                        )
                    )

                    binding.run {
                        // An empty result shows the no-file layout and hides the chips; otherwise
                        // the list is submitted and scrolled to the top once the diff is applied.
                        if (it.list.isEmpty()) {
                            setupVisibility(false)
                        } else {
                            setupVisibility(true)
                            adapter.submitList(it.list) {
                                recycler.scrollToPosition(0)
                            }

                            // The chips are refreshed from the view model, so they show its
                            // current sort and album after each scan.
                            chipSort.text = viewModel.getSortName()
                            chipAlbum.text = viewModel.albumOrder
                        }

                        progress.scanningText.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }
    /**
     * A SuccessPair carries both the files and the albums, so the photo path is the only one that
     * fills albumList.
     */
    private val imagesCollector =
        FlowCollector<ScanState<ResultPair>> {
            when (it) {
                is ScanState.Start -> {
                    binding.progress.scanningText.visible()
                }

                is ScanState.SuccessPair -> {
                    binding.run {
                        analyticsFacade.trackEvent(
                            AnalyticsEvent.FileLibraryScanned(
                                "Optimize Photos",
                                it.list.files.isNotEmpty()
                            )
                        )
                        if (it.list.files.isEmpty()) {
                            setupVisibility(false)
                        } else {
                            setupVisibility(true)
                            adapter.submitList(it.list.files) {
                                recycler.scrollToPosition(0)
                            }
                            chipSort.text = viewModel.getSortName()
                            chipAlbum.text = viewModel.albumOrder

                            // Albums are appended on every non-empty scan. albumNameList removes
                            // the repeated names when it is built.
                            albumList.addAll(it.list.albums)
                        }
                        progress.scanningText.visibility = View.GONE
                    }
                }

                else -> {}
            }
        }

    private fun handleClickEvents() {
        binding.run {
            newToolbar.setOnBackClickListener { onBackClick(it) }
            btnCompress.setOnClickListener { onCompressClick(it) }
            chipSort.setOnClickListener { showSortDialog(it) }
            chipAlbum.setOnClickListener { showAlbumDialog(it) }
        }
    }

    /**
     * The argument is removed before use, so a later onCreateView on the same arguments bundle
     * does not repeat the navigation. The cast assumes every parcelable in the array is a
     * BaseFileModel.
     */
    private fun handleArguments() {
        arguments?.getParcelableArray("path_list")?.let {
            arguments?.remove("path_list")
            viewModel.setMedias(it.toList() as List<BaseFileModel>)
            setupNavigateMediaConfig()
        }
    }

    private fun populateUI() {
        binding.run {
            newToolbar.setTitleText(setupHeader())
        }
    }

    private fun setupHeader(): String =
        if (viewModel.isVideoCompress) {
            getString(R.string.video_compress)
        } else {
            getString(R.string.photo_compress)
        }

    private fun setupComponents() {
        binding.run {
            // The fragment manager is handed to the adapter so it can show child dialogs tied to
            // this fragment.
            recycler.adapter = adapter
            adapter.fragmentManager = childFragmentManager
            // The binding, and so the recycler, outlives each onCreateView call, so this check
            // stops a second spacing decoration from being stacked on top of the first.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(GridSpacingItemDecoration(3, 18, false))
            }
            newToolbar.setOnEndIconClickListener { onSelectAllClick(it) }
        }
    }

    /**
     * gone() removes the button from the layout, not just from view.
     */
    private fun setupCompressButton(isEnable: Boolean) {
        if (isEnable) {
            binding.btnCompress.visible()
        } else {
            binding.btnCompress.gone()
        }
    }

    private fun setupChangeChipSortName(sortName: String) {
        binding.chipSort.text = sortName
    }

    private fun showSortDialog(view: View) {
        val sortList =
            listOf(
                resources.getString(R.string.asc_by_date),
                resources.getString(R.string.desc_by_date),
                resources.getString(R.string.asc_by_size),
                resources.getString(R.string.desc_by_size),
            )
        // The current sort name is passed as the preselected entry, and the chosen item goes to
        // setupSelectedSortItem.
        selectablePopupDialogFragment
            .createSelectableDialog(
                false,
                requireContext().resources.getString(R.string.file_sort),
                sortList,
                listOf(viewModel.getSortName()),
            ).doneListener {
                setupSelectedSortItem(it.first())
            }.show(childFragmentManager, null)
    }

    private fun showAlbumDialog(view: View) {
        // There is no preselection here. Picking an album updates the chip, tells the view model,
        // and starts a fresh scan.
        selectablePopupDialogFragment
            .createSelectableDialog(
                false,
                "Albums",
                albumNameList,
                emptyList(),
            ).doneListener {
                binding.chipAlbum.text = it.first()
                viewModel.switchAlbumOrder(it.first())
                getMediaList()
            }.show(childFragmentManager, "Compress Album Selectable Popup")
    }

    private fun onSelectAllClick(view: View) {
        // The icon is chosen after selectAll, so it reflects the selection state after the toggle.
        adapter.selectAll()
        if (adapter.isAllSelected) {
            binding.newToolbar.setEndIcon(R.drawable.ic_unselect_all)
        } else {
            binding.newToolbar.setEndIcon(R.drawable.ic_select_all)
        }
    }

    private fun setupSelectedSortItem(sortItem: String) {
        // Matching is done on localized strings, so the chosen item must be exactly one of these
        // resource strings.
        when (sortItem) {
            // Date sorts cast each item to the model of the current mode to read its date, while
            // size sorts read size without a cast. Each sort is applied only to the list the
            // adapter already holds.
            resources.getString(R.string.asc_by_date) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.asc_by_date))
                setupChangeChipSortName(resources.getString(R.string.asc_by_date))
                lifecycleScope.launch {
                    if (viewModel.isVideoCompress) {
                        adapter.submitList(
                            adapter.currentList.sortedBy {
                                (it as MediaModelBO).date
                            },
                        ) {
                            resetListScroll()
                        }
                    } else {
                        adapter.submitList(
                            adapter.currentList.sortedBy { (it as CompressImageModel).date },
                        ) {
                            resetListScroll()
                        }
                    }
                }
            }

            resources.getString(R.string.desc_by_date) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.desc_by_date))
                setupChangeChipSortName(resources.getString(R.string.desc_by_date))
                lifecycleScope.launch {
                    if (viewModel.isVideoCompress) {
                        adapter.submitList(
                            adapter.currentList.sortedByDescending {
                                (it as MediaModelBO).date
                            },
                        ) {
                            resetListScroll()
                        }
                    } else {
                        adapter.submitList(
                            adapter.currentList.sortedByDescending {
                                (it as CompressImageModel).date
                            },
                        ) {
                            resetListScroll()
                        }
                    }
                }
            }

            resources.getString(R.string.asc_by_size) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.asc_by_size))
                setupChangeChipSortName(resources.getString(R.string.asc_by_size))
                // sortedBy is stable, so files of equal size keep their current relative order.
                adapter.submitList(
                    adapter.currentList.sortedBy {
                        it.size
                    },
                ) {
                    resetListScroll()
                }
            }

            resources.getString(R.string.desc_by_size) -> {
                viewModel.sortOrderSwitch(resources.getString(R.string.desc_by_size))
                setupChangeChipSortName(resources.getString(R.string.desc_by_size))
                adapter.submitList(
                    adapter.currentList.sortedByDescending {
                        it.size
                    },
                ) {
                    resetListScroll()
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        // Routing through the dispatcher lets any registered back callbacks handle the press
        // before the default behaviour.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onCompressClick(view: View) {
        // It navigates with the selection already stored in the view model, then starts the
        // collector that logs the total size.
        Timber.d(adapter.selectedItems.size.toString())
        setupNavigateMediaConfig()
        calculateCompressedSize()
    }

    private fun disableProgress() {
        // Only a dialog that is currently added has its progress disabled, so a dismissed or
        // never-shown dialog is left alone.
        if (selectablePopupDialogFragment.isAdded) {
            selectablePopupDialogFragment.disableProgress()
        }
    }

    private fun setupVisibility(isVisible: Boolean) {
        // The file container, the empty-state container and the chips always switch together.
        binding.run {
            if (isVisible) {
                llHaveFile.visible()
                llNoFile.gone()
                llChips.visible()
            } else {
                llHaveFile.gone()
                llNoFile.visible()
                llChips.gone()
            }
        }
    }

    /**
     * Passed as the submitList commit callback, so the scroll happens after the new order is in
     * place.
     */
    private fun resetListScroll() {
        binding.recycler.scrollToPosition(0)
        disableProgress()
    }
}
