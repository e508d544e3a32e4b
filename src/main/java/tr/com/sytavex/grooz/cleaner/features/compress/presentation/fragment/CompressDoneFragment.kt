/*
 * Shows the outcome of a compression run and lets the user keep or delete the originals before
 * moving on. In video mode it previews one file; in image mode it lists files in a grid. State is
 * shared through the activity-scoped CompressViewModel, so the view model must be bound before any
 * other setup in onViewCreated reads it. Save with keep-original navigates right away, while
 * delete-original asks the view model to delete and waits for deleteState. That state then routes
 * either back to the config screen for the next file or to the result activity.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import compressor.VideoQuality
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.visible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.presentation.adapter.BaseFileAdapter
import tr.com.sytavex.grooz.cleaner.core.presentation.custom_view.GridSpacingItemDecoration
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity
import tr.com.sytavex.grooz.cleaner.core.utils.startResultAct
import tr.com.sytavex.grooz.cleaner.databinding.FragmentCompressDoneBinding
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.SaveConfig
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.LossCompressingDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import tr.com.sytavex.grooz.cleaner.core.utils.DeleteState
import tr.com.sytavex.common.R as CommonR
import timber.log.Timber

@AndroidEntryPoint
class CompressDoneFragment : Hilt_CompressDoneFragment() {
  // region Variables
  private var _binding: FragmentCompressDoneBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding get() = _binding!!
  /**
   * Scoped to the activity, so counters and lists set by earlier compress screens are visible
   * here.
   */
  internal lateinit var viewModel: CompressViewModel
  @Inject lateinit var analyticsFacade: AnalyticsFacade
  @Inject lateinit var premiumManager: PremiumManager
  /**
   * Stays DELETE_ORIGINAL until the radio group reports a change.
   */
  private var selectedConfig = SaveConfig.DELETE_ORIGINAL
  /**
   * Filled from arguments by getQualitySelection, which runs last in onViewCreated, and only read
   * later when navigateResult builds the result screen.
   */
  private var selectedQuality: Int? = null
  private var selectedVideoQuality: VideoQuality? = null
  private var totalOriginalVideoSize: Long? = null
  /**
   * Rewritten by the size collectors in setupObservers, e.g. totalFileSize 10 MB minus
   * resultActSize 4 MB gives 6 MB, passed on as the saved amount.
   */
  var totalCompressSize = 0L

  // endregion

  val adapter = BaseFileAdapter { list ->
    checkSelection(list)
  }

  // region Init
  private fun calculateCompressedSize() {
    // Only logs the running total; the value actually used is computed in setupObservers.
    lifecycleScope.launch {
      viewModel.totalFileSize.collect { size ->
        Timber.d(size.bytesToHuman())
      }
    }
  }

  private var dialogStopCompress = LossCompressingDialog()

  private fun checkOnBackPressed() {
    dialogStopCompress.onClickCancel {
      dialogStopCompress.dismiss()
    }.onClickYes {
      // A true flag means the flow was entered from outside, so the whole activity is closed
      // instead of returning to the intro screen or the cleaner activity.
      if (!viewModel.isNavigateOutsideCompress) {
        // Only GROOZ_CLEANER stays inside this nav graph; any other project leaves for the cleaner
        // activity.
        when (SetClassPackage.PROJECT_NAME) {
          ProjectName.GROOZ_CLEANER -> {
            this@CompressDoneFragment.findNavController().navigate(
              R.id.action_compressDoneFragment_to_compressBaseIntroFragment, null, null
            )
          }
          else -> {
            requireActivity().backFromCompressActToCleanerActivity()
          }
        }
      } else {
        requireActivity().finish()
      }
    }.show(childFragmentManager, "")
  }

  private fun checkSelection(list: List<BaseFileModel>) {
    Timber.tag("checkSelection")
    Timber.d("list.size: ${list.size} - adapterSize: ${adapter.getSelectedItems().size}")
    // Compares the adapter's own list with its selection; the list argument is only logged, e.g. 5
    // items with 5 selected shows the unselect-all icon.
    if (adapter.currentList.size == adapter.getSelectedItems().size) {
      this@CompressDoneFragment.binding.newToolbar.setEndIcon(R.drawable.ic_unselect_all)
    } else {
      this@CompressDoneFragment.binding.newToolbar.setEndIcon(R.drawable.ic_select_all)
    }
  }

  private fun getQualitySelection() {
    val selectedVideo = arguments?.getString("selectedVideoQuality", null)
    if (selectedVideo != null) {
      // valueOf throws IllegalArgumentException if the stored name matches no VideoQuality
      // constant.
      selectedVideoQuality = VideoQuality.valueOf(selectedVideo)
    }

    // With a bundle present, a missing key yields 0 or 0L, not null; null results only when there
    // are no arguments at all.
    selectedQuality = arguments?.getInt("selectedQuality")
    totalOriginalVideoSize = arguments?.getLong("totalOriginalVideoSize")
  }

  private fun handleClickEvents() {
    binding.btnSave.setOnClickListener {
      val selectedMediaCount = this@CompressDoneFragment.adapter.currentList.filter {
        it.isSelected
      }.size

      Timber.tag("selectedMediaCount")
      Timber.d("selectedMediaCount: $selectedMediaCount")

      // Branches are tried in order, so video mode skips the empty-selection check entirely.
      when (selectedConfig) {
        SaveConfig.KEEP_ORIGINAL -> {
          when{
            viewModel.isVideoCompress -> {
              // Videos still pending go back to config, e.g. 2 compressed of 3 medias; when all
              // are done, results open.
              if(viewModel.totalCompressedVideo.value < viewModel.medias.value.size) {
                this@CompressDoneFragment.findNavController().navigate(
                  CompressDoneFragmentDirections.actionCompressDoneFragmentToCompressConfigFragment(
                    true
                  ))
              } else {
                navigateResult(ResultModuleEnum.VIDEO_COMPRESS)
              }

            }

            selectedMediaCount <= 0 -> {
              val message = getString(R.string.you_must_select_media)
              Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            this.premiumManager.premium -> {
              navigateResult(ResultModuleEnum.IMAGE_COMPRESS)
            }

            // A non-premium user whose deletedImageList has reached the module's monetizationSize
            // is sent back to config rather than to results.
            viewModel.deletedImageList.size >= ResultModuleEnum.IMAGE_COMPRESS.monetizationSize -> {
              this@CompressDoneFragment.findNavController().navigate(
                CompressDoneFragmentDirections.actionCompressDoneFragmentToCompressConfigFragment(
                  true
                ))
            }

            else -> {
              navigateResult(ResultModuleEnum.IMAGE_COMPRESS)
            }
          }


          }

        SaveConfig.DELETE_ORIGINAL -> {
          // Only starts the deletion; navigation for this path happens in the deleteState observer
          // once Success arrives.
          lifecycleScope.launch {

            if(viewModel.isVideoCompress) {
              // Deletes just the current video; the !! throws if configMedia holds null.
              viewModel.deleteBaseFileList(listOf(viewModel.configMedia.value!!))
              return@launch
            }

            if (selectedMediaCount <= 0)  {
              val message = getString(R.string.you_must_select_media)
              Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            } else {
              val selectedItems = this@CompressDoneFragment.adapter.getSelectedItems()

              // Deletes only the grid items the user left selected.
              viewModel.deleteBaseFileList(
                selectedItems
              )

              Timber.tag("DELETE_ORIGINAL")
              Timber.d("selectedItems: $selectedItems")
              Timber.tag("DELETE_ORIGINAL")
              Timber.d("medias: ${viewModel.medias.value.toList()}")
              Timber.tag("DELETE_ORIGINAL")
              Timber.d("deletedImageList: ${viewModel.deletedImageList}")
            }
          }
        }
      }
    }

    // Keeps selectedConfig in step with the radio buttons; any other id leaves it unchanged.
    binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
      if (checkedId == binding.keepOriginal.id) {
        selectedConfig = SaveConfig.KEEP_ORIGINAL
      } else if (checkedId == binding.deleteOriginal.id) {
        selectedConfig = SaveConfig.DELETE_ORIGINAL
      }
    }
  }

  private fun initializeViewModel() {
    viewModel = ViewModelProvider(requireActivity())[CompressViewModel::class.java]
  }

  private fun navigateResult(resultModuleEnum: ResultModuleEnum) {
    requireContext().startResultAct(
      requireActivity(),
      fromModule = resultModuleEnum,
      size = totalCompressSize.bytesToHuman(),
      listSize = viewModel.medias.value.size,
      videoQuality = selectedVideoQuality,
      quality = selectedQuality,
      totalSizeNotHuman = totalCompressSize,
      totalOriginalVideoSize = totalOriginalVideoSize
    )
  }

  private fun onBackPressedDispatcher() {
    // Bound to the view lifecycle, so the callback is removed with the view; back presses open the
    // confirmation dialog instead of popping.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { checkOnBackPressed() }
  }

  @SuppressLint("SetTextI18n")
  private fun populateUI() {
    // Status text per mode, e.g. video with 2 of 3 done reads "2/3", premium shows medias count
    // twice, otherwise deletedImageList count twice.
    when {

      viewModel.isVideoCompress -> {
        binding.remainItemStatus.text =
          "${viewModel.totalCompressedVideo.value}/${viewModel.medias.value.size} ${
            resources.getString(
              R.string.compression_is_complete
            )
          }."
      }

      this.premiumManager.premium -> {

        binding.remainItemStatus.text =
          "${viewModel.medias.value.size}/${viewModel.medias.value.size} ${
            resources.getString(
              R.string.compression_is_complete
            )
          }."
      }

      else -> {
        binding.remainItemStatus.text =
          "${viewModel.deletedImageList.size}/${viewModel.deletedImageList.size} ${
            resources.getString(
              R.string.compression_is_complete
            )
          }."
      }
    }
  }

  private fun setDefaultAdapterSelection() {
    // Items start selected, so saving without touching the grid acts on every file.
    adapter.setIsAllSelectedDefault(true)
  }

  private fun setupComponents() {
    binding.imageList.adapter = adapter
    binding.imageList.addItemDecoration(
      GridSpacingItemDecoration(
        4,
        18,
        false
      )
    )

    binding.newToolbar.setOnEndIconClickListener {
      adapter.selectAll()
      // The icon follows the adapter's isAllSelected after selectAll runs.
      if (adapter.isAllSelected) {
        this@CompressDoneFragment.binding.newToolbar.setEndIcon(R.drawable.ic_unselect_all)
      } else {
        this@CompressDoneFragment.binding.newToolbar.setEndIcon(R.drawable.ic_select_all)
      }
    }
  }

  private fun setupObservers() {
    // Picks the screen's data source: video mode follows configMedia, premium shows a copy of all
    // medias, others see deletedImageList.
    when{

      viewModel.isVideoCompress -> {
        viewLifecycleOwner.lifecycleScope.launch {

          viewModel.configMedia.collect {
            setupVideoUI(it)
          }
        }
      }

      this.premiumManager.premium -> {
        adapter.submitList(viewModel.medias.value.toList())
      }

      else -> {
        adapter.submitList(viewModel.deletedImageList)
      }
    }


    lifecycleScope.launch {
      viewModel.deleteState.observe(viewLifecycleOwner) {
        when (it) {
          is DeleteState.IntentSender -> {
            // Android requires user consent for these deletions, so the system dialog is launched
            // and its result handled by intentSenderLauncher.
            intentSenderLauncher.launch(it.intentSender)
          }

          is DeleteState.Success -> {

            when {

              viewModel.isVideoCompress -> {
                if(viewModel.totalCompressedVideo.value < viewModel.medias.value.size) {
                  this@CompressDoneFragment.findNavController().navigate(
                    CompressDoneFragmentDirections.actionCompressDoneFragmentToCompressConfigFragment(
                      true
                    ))
                } else {
                  navigateResult(ResultModuleEnum.VIDEO_COMPRESS)
                }

              }

              this@CompressDoneFragment.premiumManager.premium -> {
                navigateResult(ResultModuleEnum.IMAGE_COMPRESS)
              }


              else -> {
                // Remaining medias send a non-premium user back to config; with none left, the
                // selected items are removed from the grid before results open.
                if (viewModel.medias.value.isNotEmpty()) {
                  this@CompressDoneFragment.findNavController().navigate(
                  CompressDoneFragmentDirections.actionCompressDoneFragmentToCompressConfigFragment(
                    true
                  ))
                } else {
                  updateList()
                  navigateResult(ResultModuleEnum.IMAGE_COMPRESS)
                }
              }
            }
            // Resetting prevents the same Success from triggering navigation again if the state is
            // delivered once more.
            viewModel.clearDeleteState()
          }

          else -> {}
        }
      }
    }


    lifecycleScope.launch {
        if(!viewModel.isVideoCompress) {
          // collectLatest restarts the inner collection on each new resultActSize, so the
          // subtraction always uses the latest value.
          viewModel.resultActSize.collectLatest{ resultActSize ->

            viewModel.totalFileSize.collect{
              totalCompressSize = it - resultActSize
            }
          }
        } else {

          // In video mode the saved amount is total size minus compressed video size, recomputed
          // on each emission.
          viewModel.totalFileSize.collectLatest{totalSize->
            viewModel.totalCompressedVideoSize.collect{compressedSize->
              totalCompressSize = totalSize - compressedSize
            }
          }
        }
    }
  }

  private fun setupVideoUIVisibility() {
    when {
      viewModel.isVideoCompress -> {
        binding.newToolbar.setEndIconVisibility(false)
        binding.videoPreviewGroup.visible()
      }

      else -> {
        binding.imageList.visible()
      }
    }

    when {
      // Not limited to video mode; e.g. 1 compressed of 3 gives 1+1 < 3, more remain; 2 of 3
      // reaches the last file; otherwise the label is left unchanged.
      viewModel.totalCompressedVideo.value + 1 < viewModel.medias.value.size -> {
        if (this.premiumManager.premium) {
          binding.btnSave.text = getString(R.string.save_text_compress)

        } else {
          binding.btnSave.text = resources.getString(R.string.save_and_skip_to_next)
        }

      }

      viewModel.totalCompressedVideo.value + 1 == viewModel.medias.value.size -> {
        binding.btnSave.text = resources.getString(CommonR.string.continue_enter_answer)
      }
    }


  }

  /**
   * A null model passes a null path to Glide and leaves the size text null.
   */
  private fun setupVideoUI(image: BaseFileModel?) {
    Glide.with(requireContext())
      .load(image?.path)
      .into(binding.originalImage)

    binding.sizeOriginal.text = image?.size?.bytesToHuman()

  }

  // endregion

  // region Helper
  private fun updateList() {
    // Removes selected items from the grid after deletion succeeds.
    adapter.deleteSelectedItems()
  }

  // The adapter list is updated here from Android 10 on, after the user confirms the deletion
  val intentSenderLauncher = registerForActivityResult(
    ActivityResultContracts.StartIntentSenderForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      // On cancel or on versions below Android 10 the grid is not changed here.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        lifecycleScope.launch {
          updateList()
        }
      }
    }
  }

  // endregion

  // region Life cycle
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent; the fragment attaches the returned root itself.
    _binding = FragmentCompressDoneBinding.inflate(
      LayoutInflater.from(
        requireContext()
      )
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    analyticsFacade.visitScreen("Cleaner Compress Done Screen")
    // Must run first, since every later setup step reads viewModel.
    initializeViewModel()
    setDefaultAdapterSelection()
    setupVideoUIVisibility()
    setupComponents()
    setupObservers()
    populateUI()
    handleClickEvents()
    onBackPressedDispatcher()
    calculateCompressedSize()
    // Runs after the observers exist, so results of the recalculation reach the collectors above.
    viewModel.setupCalculateCompressedFiles()
    viewModel.setVideoProgressValueClear()
    getQualitySelection()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view reference so the destroyed view is not kept alive while the fragment remains.
    _binding = null
  }

  // endregion
}
