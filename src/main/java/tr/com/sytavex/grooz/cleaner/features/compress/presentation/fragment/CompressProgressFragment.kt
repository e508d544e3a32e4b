/*
 * Shows the progress of a running image or video compression, fed by flows on a CompressViewModel
 * shared at activity scope, and opens the done screen once progress completes. onCreateView
 * inflates the binding and sets up ads. onViewCreated then gets the view model, starts the flow
 * collectors, routes the close button and back press to the stop dialog, and reads the quality
 * arguments. The collectors update the progress bar, the percent text and a remaining-time label
 * that a single CountDownTimer counts down. The quality arguments read at start are forwarded
 * unchanged to the done screen.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.presentation.fragment

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import compressor.CompressState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import compressor.CompressScope
import compressor.VideoQuality
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import tr.com.sytavex.common.ads.common.AdDisplayedModule
import tr.com.sytavex.common.ads.common.AdsHolder
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.utils.backFromCompressActToCleanerActivity
import tr.com.sytavex.grooz.cleaner.databinding.FragmentCompressProgressBinding
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.dialog.StopCompressingDialog
import tr.com.sytavex.grooz.cleaner.features.compress.presentation.viewmodel.CompressViewModel
import kotlin.math.roundToInt

/**
 * Hilt injects the three manager fields when the fragment attaches, so premiumManager is ready
 * when setupAds reads it in onCreateView.
 */
@AndroidEntryPoint
class CompressProgressFragment : Hilt_CompressProgressFragment() {
    private var _binding: FragmentCompressProgressBinding? = null
    /**
     * This throws if accessed before initializeView has run or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: CompressViewModel

    @Inject
    lateinit var premiumManager: PremiumManager

    @Inject
    lateinit var adsHolder: AdsHolder

    @Inject
    lateinit var analyticsFacade: AnalyticsFacade

    /**
     * Denominator for the image percentage, set by the medias collector; while it is 0 the image
     * collector skips drawing progress.
     */
    var totalPhotos: Int = 0

    private var selectedQuality: Int? = null

    /**
     * One dialog instance is reused, and its listeners are attached again each time it is shown.
     */
    private val dialogStopCompress = StopCompressingDialog()
    private var countdownTimer: CountDownTimer? = null

    private var selectedVideoQuality: VideoQuality? = null
    private var totalOriginalVideoSize: Long? = null

    private val COMPRESS_PROGRESS_MREC_TAG = "Compress Progress"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initializeView()
        setupAds()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsFacade.visitScreen("Cleaner Compress Progress Screen")
        initializeViewModel()
        subscribeObserve()
        handleClickEvents()
        getQualitySelection()

        // The callback is bound to the view lifecycle, so it is removed with the view; until then
        // back opens the stop dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = {
            pauseAndCancelCompress()
        })
    }

    override fun onDestroyView() {
        // The timer is cancelled before _binding is cleared because onTick reads binding, which
        // would throw once _binding is null.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
        _binding = null
    }

    private fun backToImageListFragment() {
        // When the activity was started with a file_list extra, the screen hands off to the normal
        // back handling; otherwise it pops itself and deep-links to the media list.
        if (isComeToOtherModule()) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            val uri = Uri.parse("android-app://grooz/mediaProgress_to_mediaList")
            val request = NavDeepLinkRequest(uri, null, null)
            findNavController().popBackStack()
            findNavController().navigate(request)
        }
    }

    private fun isComeToOtherModule(): Boolean {
        return requireActivity().intent.extras?.getString("file_list") != null
    }

    private fun getQualitySelection() {
        arguments?.getString("selectedVideoQuality", null)?.let {
            // valueOf throws if the stored string is not the name of a VideoQuality constant.
            selectedVideoQuality = VideoQuality.valueOf(it)
        }
        // getInt returns 0 for a missing key, so selectedQuality is set whenever arguments exist;
        // the same holds for getLong below.
        arguments?.getInt("selectedQuality")?.let {
            selectedQuality = it
        }
        arguments?.getLong("totalOriginalVideoSize")?.let {
            totalOriginalVideoSize = it
        }
    }

    private fun handleClickEvents() {
        binding.closeWindow.setOnClickListener {
            pauseAndCancelCompress()
        }
    }

    private fun pauseAndCancelCompress() {
        // Video and image compression pause and cancel through different paths. On YES, the video
        // path cancels CompressScope.job and clears CompressState.isActive directly. The image
        // path uses setCompressCancel.
        if (viewModel.isVideoCompress) {

            // The pause request is sent before the dialog shows, so work stays paused while the
            // user decides.
            viewModel.setPauseVideoCompress()

            // The isAdded check stops a second show when both close and back are pressed.
            if (!dialogStopCompress.isAdded) {
                dialogStopCompress
                    .onClickCancel {
                        // The true flag resumes the video path; the image branch passes false.
                        viewModel.setCompressResume(true)
                        dialogStopCompress.dismiss()
                        Timber.tag("CompressViewModel").e("dialog click =CANCEL")
                    }
                    .onClickYes {
                        Timber.tag("CompressViewModel").e("dialog click =YES")
                        CompressScope.job?.cancel()
                        CompressState.isActive = false
                        dialogStopCompress.dismiss()
                        // Both YES handlers leave this activity for the cleaner activity rather
                        // than navigating inside this graph.
                        requireActivity().backFromCompressActToCleanerActivity()
                    }
                    .show(childFragmentManager, "")
            }
        } else {
            viewModel.setCompressPause(false)

            if (!dialogStopCompress.isAdded) {
                dialogStopCompress
                    .onClickCancel {
                        viewModel.setCompressResume(false)
                        dialogStopCompress.dismiss()
                        Timber.tag("CompressViewModel").e("dialog click =CANCEL")
                    }
                    .onClickYes {
                        Timber.tag("CompressViewModel").e("dialog click =YES")
                        viewModel.setCompressCancel()
                        dialogStopCompress.dismiss()
                        requireActivity().backFromCompressActToCleanerActivity()
                    }
                    .show(childFragmentManager, "")
            }
        }
    }

    private fun initializeView() {
        _binding = FragmentCompressProgressBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun initializeViewModel() {
        // Scoping the view model to the activity shares media lists and progress flows with the
        // other compress screens in that activity.
        viewModel = ViewModelProvider(requireActivity())[CompressViewModel::class]
    }

    private fun setupAds() {
        // For non-premium users the ad is loaded and then added to constraintBanner inside a
        // coroutine tied to the view lifecycle.
        if (!premiumManager.premium) {
            viewLifecycleOwner.lifecycleScope.launch {
                adsHolder.loadMRECT(COMPRESS_PROGRESS_MREC_TAG)
                adsHolder.addMRECT(
                    binding.constraintBanner,
                    AdDisplayedModule.CLEANER,
                    "$tag"
                )
            }
        } else {
            binding.constraintBanner.invisible()
        }
    }

    private fun subscribeObserve() {
        // These locals are captured by the collectors below. estimatedVideoInitTime first holds a
        // start timestamp and later the elapsed duration; progressState is only used for logging
        // and the image percentage.
        var hasProgressStart = true
        var estimatedVideoInitTime = 0L
        var progressState = 0
        var hasTenControl = true
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.videoProgressValue.collect {
                // Timing starts at the first emitted progress value, not when compression itself
                // starts.
                if (hasProgressStart) {
                    estimatedVideoInitTime = System.currentTimeMillis()
                    hasProgressStart = false
                }

                Timber.d("LastVideoProgress------>$it")
                // toInt truncates, so 99.9 shows 99% and only values from 100.0 up to below 101.0
                // take the done branch.
                val progressValueInt = it.toInt()
                if (progressValueInt == 100) {
                    binding.textProgress.text = "100%"
                    binding.compressProgress.progress = progressValueInt
                    viewModel.setVideoProgressValueClear()
                    setupnavigateMedidDone()
                } else {

                    // The time taken to reach 10% is extrapolated to estimate the remaining time
                    if (it > 10f && hasTenControl) {
                        hasTenControl = false
                        // If the first value above 10 arrives 12,000 ms after the first emission,
                        // the label shows formatMillis(60,000), which is 1:00, and a 60-second
                        // countdown starts.
                        estimatedVideoInitTime = System.currentTimeMillis() - estimatedVideoInitTime

                        withContext(Dispatchers.Main) {
                            binding.remainTime.text = resources.getString(R.string.estimated_remaining_time) + ": " + formatMillis(estimatedVideoInitTime * 5)
                            startCountdown(estimatedVideoInitTime * 5)
                        }

                    }

                    binding.compressProgress.progress = progressValueInt
                    binding.textProgress.text = "${progressValueInt}%"
                }
            }
        }

        // isVideoCompress is read once here, so the image collector only exists when the session
        // began as an image compression.
        if (!viewModel.isVideoCompress) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.totalCompressedImage.collect { compressedImage ->
                    Timber.tag("COMPRESS").d("************************************************")
                    Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 1")
                    Timber.tag("COMPRESS").d(
                        "CompressProgress- $totalPhotos - progress: $compressedImage - progressState: $progressState"
                    )
                    if (totalPhotos != 0) {
                        // With 3 of 12 images compressed this gives 0.25 × 100, so the bar and
                        // text show 25%.
                        progressState =
                            ((compressedImage.toFloat() / totalPhotos.toFloat()) * 100).roundToInt()
                        binding.compressProgress.progress = progressState
                        binding.textProgress.text = "${progressState}%"

                        Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 2")
                    }
                    // Completion is measured against the full medias list for premium users and
                    // against deletedImageList for the others, matching how totalPhotos is chosen.
                    if (premiumManager.premium) {
                        Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 3")
                        if (viewModel.medias.value.size == compressedImage) {
                            binding.textProgress.text = "100%"
                            binding.compressProgress.progress = 100
                            setupnavigateMedidDone()
                            Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 4")
                        }
                    } else {
                        Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 5")
                        Timber.tag("COMPRESS").d(
                            "CompressProgress - deletedImageList :${viewModel.deletedImageList.size}"
                        )
                        if (viewModel.deletedImageList.size == compressedImage) {
                            binding.textProgress.text = "100%"
                            binding.compressProgress.progress = 100
                            setupnavigateMedidDone()
                            Timber.tag("COMPRESS").d("CompressProgress - ImageCompress Entry 6")
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.medias.collect {
                // For example, a premium user with 12 medias gets 12, while a non-premium user
                // gets the size of deletedImageList.
                totalPhotos = if (premiumManager.premium) {
                    it.size
                } else {
                    viewModel.deletedImageList.size
                }
            }
        }

        // The collector runs on IO and switches to Main only for the view updates and the timer.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.estimatedTime.collect { estimatedTime ->
                val allPixelSize = viewModel.getImageSize()
                // With an estimate of 60,000 ms and an image size of 1,000, minusMs is 60 and the
                // countdown starts at 59,940 ms; a size of 0 falls back to subtracting 5 ms.
                val minusMs = if (allPixelSize != 0) (estimatedTime / allPixelSize) else 5L
                withContext(Dispatchers.Main) {
                    binding.remainTime.text = resources.getString(R.string.estimated_remaining_time) + ": " + formatMillis(estimatedTime - minusMs)
                    startCountdown(estimatedTime - minusMs)
                }
            }
        }
    }

    private fun setupnavigateMedidDone() {
        // The compressed-image count in the shared view model is reset before leaving, so the next
        // session starts counting from zero.
        viewModel.clearTotalCompressedImage()

        // Only the quality values that are non-null are forwarded, under the same keys they were
        // read with.
        val actions = Bundle().apply {
            this@CompressProgressFragment.selectedVideoQuality?.let {
                putString("selectedVideoQuality", it.name)
            }
            selectedQuality?.let {
                putInt("selectedQuality", it)
            }
            totalOriginalVideoSize?.let {
                putLong("totalOriginalVideoSize", it)
            }
        }

        // The timer is stopped before navigating so no tick writes to this view as it is torn
        // down.
        countdownTimer?.cancel()

        findNavController().navigate(
            R.id.action_compressProgressFragment_to_compressDoneFragment_compress,
            actions
        )
    }


    /**
     * Any running timer is cancelled first, so a new estimate replaces the old countdown instead
     * of two timers updating the same label.
     */
    private fun startCountdown(remainingTimeMs: Long) {
        countdownTimer?.cancel()
        countdownTimer = object : CountDownTimer(remainingTimeMs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val stringTime = formatMillis(millisUntilFinished)
                binding.remainTime.text = resources.getString(R.string.estimated_remaining_time) + ": $stringTime"
            }

            // Nothing runs on finish, so the label keeps the last tick's value, near 0:00.
            override fun onFinish() {}
        }.start()
    }

    fun formatMillis(millis: Long): String {
        // For 125,000 ms this gives 2 minutes and 5 seconds, formatted as 2:05; seconds are always
        // padded to two digits.
        val minutes = (millis / 1000 / 60).toInt()
        val seconds = (millis / 1000 % 60).toInt()
        return String.format("%d:%02d", minutes, seconds)
    }

}
