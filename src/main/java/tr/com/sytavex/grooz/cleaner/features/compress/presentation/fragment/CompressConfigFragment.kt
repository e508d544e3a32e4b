package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.bytesToHumanWithSpace
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.utils.ProjectName
import tr.com.sytavex.common.utils.SetClassPackage
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity
import tr.com.sytavex.grooz.cleaner.databinding.FragmentCompressConfigBinding
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.CompressionConfig
import tr.com.sytavex.grooz.cleaner.features.compress.data.model.VideoCompressModel
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.component.RangeSliderView
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.CompressDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.LossCompressingDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel
import tr.com.sytavex.grooz.cleaner.features.result.presentation.model.ResultModuleEnum
import compressconfig.VideoConfiguration
import compressor.VideoQuality

class CompressConfigFragment : Hilt_CompressConfigFragment() {
    // Reference to the binding instance of the fragment. This will be used to access views in the layout.
    private var _binding: FragmentCompressConfigBinding? = null
    /**
     * Valid only between onCreateView assigning _binding and any later clearing; reading it while
     * _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!

    // Analytics facade for tracking screen visits
    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    // BaseFileModel instance which will store the base file details for compression
    private var baseFileModel: BaseFileModel? = null

    // ViewModel instance for handling business logic
    private lateinit var viewModel: CompressViewModel

    // Default selected quality for image compression
    private var selectedQuality = 25

    // Default selected video quality for video compression
    private var selectedVideoQuality = VideoQuality.VERY_HIGH

    // Total original video size, initialized to 0
    private var totalOriginalVideoSize = 0L

    // Arguments passed to the fragment, which include parameters for navigation
    private val args: CompressConfigFragmentArgs by navArgs()

    // Used to check whether the user is premium
    @Inject
    lateinit var premiumManager: PremiumManager

    // Dialog asking the user whether to stop the compression process
    private var dialogStopCompress: LossCompressingDialog = LossCompressingDialog()

    // Inflate the view hierarchy of the fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout and link it with ViewBinding
        _binding = FragmentCompressConfigBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    // Release the binding when the view hierarchy is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Set up UI and listeners after the view is created
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Track this screen view event
        analyticsFacade.visitScreen("Cleaner Compress Config Screen")

        // Initialize the ViewModel shared with the parent activity
        initializeViewModel()

        // Set up observers for the ViewModel's flows
        setUpObserver()

        // Set up click listeners for interactive UI elements
        handleClickEvents()

        // If compressing a video, get the predicted video size for the default quality
        if (viewModel.isVideoCompress) {
            // Slider index 0 is the starting point for both modes: VERY_HIGH for video, and
            // initPredictPhoto(0) turns the default image quality of 25 into 95.
            viewModel.getVideoPredictSize(selectedVideoQuality)
        } else {
            // If compressing an image, initialize the photo compression UI
            initPredictPhoto(0)
        }

        // Route back presses through the same handling as the close button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this fragment's
            // view is destroyed and cannot act on a stale binding.
            checkOnBackPressed()
        }
    }

    // Set up click listeners for buttons and other interactive UI elements
    private fun handleClickEvents() {
        // Listener for when the range slider changes position (user selects a different quality level)
        binding.qualitySlider.setOnSlideListener(object : RangeSliderView.OnSlideListener {
            override fun onSlide(index: Int) {
                if (viewModel.isVideoCompress) {
                    // If compressing a video, update the video quality and predict the compressed size
                    selectedVideoQuality = setupVideoQuality(index)
                    // The total across all videos arrives later through the
                    // totalPredictCompressVideoSize collector. populateVideoUI only computes the
                    // single shown file's size right away.
                    viewModel.getVideoPredictSize(selectedVideoQuality)
                    Timber.d("$selectedVideoQuality")
                    populateVideoUI() // Update the video UI with the predicted compressed size
                } else {
                    // If compressing an image, update the image quality and predict the compressed size
                    selectedQuality = decideCompressionConfig(index)
                    Timber.d("$selectedQuality")
                    // true skips reloading the original preview, because only the quality changed
                    // and the file did not.
                    populateImageUI(true) // Update the image UI with the predicted compressed size
                }
            }
        })

        // Listener for the close button to handle back press and exit the fragment
        binding.closeWindow.setOnClickListener {
            checkOnBackPressed()
        }

        // Listener for the "Start Compression" button
        binding.startCompress.setOnClickListener {
            // Premium users skip the dialog and its ad requirement.
            if (!premiumManager.premium) {
                // If not premium, show a dialog with detailed information before starting the compression
                val dialog = CompressDialog()
                dialog.withBaseFileModel(
                    list = viewModel.medias.value.toList(), // Pass the list of media to be compressed (images/videos)
                    toModule = if (viewModel.isVideoCompress) ResultModuleEnum.VIDEO_COMPRESS else ResultModuleEnum.IMAGE_COMPRESS, // Set the correct module (Video/Image compression)
                    monetizationSize = if (viewModel.isVideoCompress) 1 else ResultModuleEnum.IMAGE_COMPRESS.monetizationSize, // Determine how many ads are required
                    totalCount = viewModel.medias.value.size,
                    totalSize = viewModel.totalFileSize.value
                )
                    .onPositiveClicked { listDeleted ->
                        dialog.lifecycleScope.launch {
                            if (!viewModel.isVideoCompress) {
                                viewModel.updateImageListWithAds(listDeleted) // Update image list with ads
                            }
                            // A fresh list is assigned first so items from an earlier confirmation
                            // do not pile up with this one.
                            viewModel.deletedImageList = arrayListOf()
                            viewModel.deletedImageList.addAll(listDeleted)
                            startCompress() // Start the actual compression process
                        }
                    }
                    .onPositiveClickedPremium {
                        dialog.lifecycleScope.launch {
                            startCompress()
                        }
                    }
                dialog.show(childFragmentManager, "Compress") // Show the dialog
            } else {
                // If the user is a premium user, start the compression process directly
                lifecycleScope.launch {
                    startCompress()
                }
            }
        }

        // Listener to show a different random image for compression
        binding.seeAnother.setOnClickListener {
           // setConfigMedia picks new media. The configMedia collector then refreshes the previews
           // and sizes.
           setupRandomImage()
        }
    }

    // Initialize the compression settings for a default photo
    private fun initPredictPhoto(index: Int) {
        selectedQuality = decideCompressionConfig(index) // Decide the quality level based on the slider index
        Timber.d("$selectedQuality")
        populateImageUI(true) // Populate the UI with the predicted compressed image size
    }

    // Initialize the shared ViewModel between the fragment and its parent activity
    private fun initializeViewModel() {
        // Scoped to the activity, so the media list and flows are shared with the other compress
        // fragments. setupSeeAnother must run after this because it reads viewModel.
        viewModel = ViewModelProvider(requireActivity())[CompressViewModel::class]
        setupSeeAnother() // Set up the "See Another" option for random image selection
    }

    // Set up collectors for the ViewModel's flows
    private fun setUpObserver() {
        // Observe configMedia, which contains details about the media to be compressed
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.configMedia.collect {
                // Null emissions are ignored, so the previous media stays on screen.
                if (it != null) {
                    baseFileModel = it
                    if (viewModel.isVideoCompress) {
                        // For video, this refreshes the "n/total" counter every time new media
                        // arrives.
                        setupSeeAnother() // Set up for video compression
                        populateVideoUI() // Populate the UI with predicted video compression size
                    } else {
                        populateImageUI(false) // Populate the image compression UI
                    }
                }
            }
        }

        // Observe the total file size of the original media
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalFileSize.collect {
                populateUnCompressedSizeUI(it) // Update the original size in the UI
                // Stored for image compression as well, because setupNavigateMediaProgress always
                // passes it on.
                totalOriginalVideoSize = it
            }
        }

        // Observe the total compressed image size and update the UI
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalCompressedImageSize.collect {
                // This writes to the same predictVideoSize view as the video prediction collector.
                // Whichever flow emits last sets the text.
                populateCompressedSizeUI(it)
            }
        }

        // Observe the predicted compressed size for videos
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.totalPredictCompressVideoSize.collect {
                binding.predictVideoSize.text = "~${it.bytesToHumanWithSpace()}" // Display predicted video size
            }
        }
    }

    // Show the total original size in the UI
    private fun populateUnCompressedSizeUI(finalSize: Long) {
        binding.originalVideoSize.text = finalSize.bytesToHumanWithSpace()
    }

    // Update the UI with the predicted compressed image size
    private fun populateCompressedSizeUI(finalSize: Long) {
        with(binding) {
            predictVideoSize.text = "~${finalSize.bytesToHumanWithSpace()}"
        }
    }

    // Update the UI with the predicted compressed video size
    private fun populateVideoUI() {
        // Both previews load the original path. The "compressed" preview shows the same file, not
        // a compressed copy.
        Glide.with(requireContext()).load(baseFileModel?.path).into(binding.originalMedia)
        Glide.with(requireContext()).load(baseFileModel?.path).into(binding.compressedMedia)

        // Display predicted video size and original size
        binding.sizeCompressed.text = viewModel.getSingleVideoPredictSize(baseFileModel?.size ?: 0L, selectedVideoQuality)
            .bytesToHumanWithSpace()
        // If baseFileModel is null, the text becomes null (empty).
        binding.sizeOriginal.text = baseFileModel?.let { it.size.bytesToHumanWithSpace() }
    }

    // Set up the "See Another" option for randomly selecting a different image
    private fun setupSeeAnother() {
        if (viewModel.isVideoCompress) {
            binding.pageHint.text =
                resources.getString(R.string.compress_config_video_alert) // Set hint for video compression
            binding.seeAnother.apply {
                // For video, the button is disabled and its icon removed, so it only shows
                // progress text.
                isEnabled = false // Disable the "See Another" button
                setCompoundDrawables(null, null, null, null) // Remove any icons from the button
                // The count is one-based. For example, 0 videos compressed out of 3 shows "1/3".
                text =
                    "${(viewModel.totalCompressedVideo.value + 1)}/${viewModel.medias.value.size} ${
                        resources.getString(
                            R.string.preparing_to_compress
                        )
                    }"
            }
            setupRandomImage() // Set up a new random image for compression
        } else {
            binding.pageHint.text =
                resources.getString(R.string.compress_config_photo_alert) // Set hint for image compression
        }
    }

    private fun setupRandomImage() {
        viewModel.setConfigMedia() // Set up a new media for compression
    }

    // Update the image previews and the predicted and original sizes
    private fun populateImageUI(fromCallback: Boolean) {
        // false means new media arrived, so the original preview has to load as well.
        if (!fromCallback) {
            Glide.with(requireContext()).load(baseFileModel?.path).into(binding.originalMedia) // Load the original image
        }
        Glide.with(requireContext()).load(baseFileModel?.path).into(binding.compressedMedia) // Load the image for compression

        // Display predicted compressed size and original size
        binding.sizeCompressed.text = viewModel.getSinglePredictPhotoSize(baseFileModel?.size ?: 0L, selectedQuality)
            .bytesToHumanWithSpace()
        binding.sizeOriginal.text = baseFileModel?.let { it.size.bytesToHumanWithSpace() }

        // Recomputes the total across all images for the chosen quality. The result comes back
        // through the totalCompressedImageSize collector.
        viewModel.calculateTotalCompressedImageSize(selectedQuality)
    }

    // Navigate to the compression progress fragment and pass the parameters for compression
    private fun setupNavigateMediaProgress(videoQuality: VideoQuality?, imageQuality: Int?) {
        // Exactly one of the quality keys is put, depending on the mode, so the receiving side
        // must handle the other key being absent.
        val bundle = Bundle().apply {
            if (videoQuality != null) {
                putString("selectedVideoQuality", videoQuality.name)
            }
            if (imageQuality != null) {
                putInt("selectedQuality", imageQuality)
            }
            putLong("totalOriginalVideoSize", totalOriginalVideoSize)
        }
        findNavController().navigate(
            R.id.action_compressConfigFragment_to_compressProgressFragment,
            bundle
        )
    }

    // Handle back button press, show a confirmation dialog if compression is in progress
    private fun checkOnBackPressed() {
        // isProcessContinue comes from the nav args. When it is set, leaving has to be confirmed
        // first.
        if (args.isProcessContinue) {
            showStopCompressDialog()
        } else {
            // When the flow was entered from outside compress, there is nothing to navigate up to,
            // so the activity is finished instead.
            if (!viewModel.isNavigateOutsideCompress) {
                findNavController().navigateUp()
            } else {
                requireActivity().finish()
            }
        }
    }

    // Show a confirmation dialog when the user wants to stop the compression process
    private fun showStopCompressDialog() {
        dialogStopCompress.onClickCancel {
            dialogStopCompress.dismiss()
        }.onClickYes {
            dialogStopCompress.dismiss()
            if (!viewModel.isNavigateOutsideCompress) {
                // Only GROOZ_CLEANER returns to the compress intro. Every other project leaves for
                // the cleaner activity.
                when (SetClassPackage.PROJECT_NAME) {
                    ProjectName.GROOZ_CLEANER -> {
                        findNavController().navigate(
                            R.id.action_compressConfigFragment_to_compressBaseIntroFragment
                        )
                    }

                    else -> {
                        requireActivity().backFromCompressActToCleanerActivity()
                    }
                }
            } else {
                requireActivity().backFromCompressActToCleanerActivity()
            }
        }.show(childFragmentManager, "")
    }

    // Start the compression process for either video or image
    private fun startCompress() {
        if (viewModel.isVideoCompress) {
            // With no media, this sends an empty uri and size 0. Audio is always muted here.
            viewModel.compressVideo(
                VideoCompressModel(
                    path = baseFileModel?.path ?: "",
                    size = baseFileModel?.size ?: 0L,
                    isSelected = true,
                    isVideoPreview = true,
                    config = VideoConfiguration(quality = selectedVideoQuality, disableAudio = true)
                )
            )
            // Compression is started before navigating to the progress screen.
            setupNavigateMediaProgress(selectedVideoQuality, null)
        } else {
            viewModel.doImageCompress(
                CompressionConfig(
                    advanceJpgQuality = selectedQuality
                )
            )
            setupNavigateMediaProgress(null, selectedQuality)
        }
    }

    // Determine the appropriate image compression quality based on the range slider position
    private fun decideCompressionConfig(index: Int): Int {
        return when (index) {
            // Maps the slider index to JPEG quality. Any index other than 0–2, including negative
            // ones, gives 25.
            0 -> 95
            1 -> 75
            2 -> 50
            else -> 25
        }
    }

    // Map the slider position to a video quality
    private fun setupVideoQuality(index: Int): VideoQuality {
        return when(index) {
            // Only 0–3 map directly. Any other index falls back to MEDIUM, not LOW.
            0 -> VideoQuality.VERY_HIGH
            1 -> VideoQuality.HIGH
            2 -> VideoQuality.MEDIUM
            3 -> VideoQuality.LOW
            else -> VideoQuality.MEDIUM
        }
    }
}
